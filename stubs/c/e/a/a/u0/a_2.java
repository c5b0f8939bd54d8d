// Stand-in for the media player library (not served here): the analytics collector. The stand-in
// player reports no media events, so there is nothing to collect or reset.
package c.e.a.a.u0;

import c.e.a.a.h1.f_2;

public class a_2 {
    public a_2(f_2 clock) {
    }

    public void j() {
    }
}
