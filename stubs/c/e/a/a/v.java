// Stand-in for the media player library (not served here): the renderers; no audio device here.
package c.e.a.a;

import android.content.Context;

public class v {
    public v(Context context) {
    }
}
