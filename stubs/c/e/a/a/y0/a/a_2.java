// Stand-in for the media player library (not served here): connects a media session to a player.
package c.e.a.a.y0.a;

import c.e.a.a.r0;

public class a_2 {
    public r0 player;

    public void a(r0 player) {
        this.player = player;
    }
}
