// Stand-in for the media player library (not served here): the player's playback state.
package c.e.a.a;

public class i0 {
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public final int playbackState;

    public i0(int playbackState) {
        this.playbackState = playbackState;
    }
}
