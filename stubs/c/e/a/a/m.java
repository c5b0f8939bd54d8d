// Stand-in for the media player library (not served here): the notice of a new repeat mode.
package c.e.a.a;

public class m {
    public final int a;

    public m(int repeatMode) {
        a = repeatMode;
    }
}
