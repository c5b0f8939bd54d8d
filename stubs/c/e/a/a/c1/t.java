// Stand-in for the media player library (not served here): a media source, with the listeners
// registered for its events.
package c.e.a.a.c1;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public abstract class t {
    public final Map<c.e.a.a.u0.a_2, Handler> listeners = new HashMap<>();

    public void a(Handler handler, c.e.a.a.u0.a_2 listener) {
        listeners.put(listener, handler);
    }

    public void a(c.e.a.a.u0.a_2 listener) {
        listeners.remove(listener);
    }
}
