// Stand-in for the media player library (not served here): the one bandwidth meter; nothing is
// streamed here.
package c.e.a.a.g1;

import android.content.Context;

public class o {
    private static final o INSTANCE = new o();

    public static o a(Context context) {
        return INSTANCE;
    }
}
