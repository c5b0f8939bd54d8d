// Stand-in for the media player library (not served here): audio focus. No audio attributes are
// set (d is 0), so focus is never requested and playback follows play-when-ready alone.
package c.e.a.a;

public class p {
    public int d;

    /** The player command for play-when-ready: 1 play, -1 do not play. */
    public int a(boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }
}
