// Stand-in for the media player library (not served here): playback speed and pitch.
package c.e.a.a;

public class j0 {
    public final float a;
    public final float b;
    public final boolean c;

    public j0(float speed, float pitch, boolean skipSilence) {
        a = speed;
        b = pitch;
        c = skipSilence;
    }
}
