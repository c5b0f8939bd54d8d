// Stand-in for the media player library (not served here): the track selector, with defaults only.
package c.e.a.a.e1;

import android.content.Context;

public class c_2 {
    public c_2(Context context) {
    }
}
