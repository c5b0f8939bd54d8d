// Stand-in for the crash reporter (not served here): its core, which keeps the keys set and each
// exception reported with the keys set at that time, and logs them; it sends nothing.
package c.d.a.d;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e0 {
    public final float delay;
    public final boolean disabled;
    public final Map<String, String> keys = new HashMap<>();
    public final List<Pair<Throwable, Map<String, String>>> reports = new ArrayList<>();

    public e0(float delay, Object listener, Object pinningInfo, boolean disabled) {
        this.delay = delay;
        this.disabled = disabled;
    }

    public synchronized void a(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void a(Throwable throwable) {
        if (disabled) return;
        reports.add(Pair.create(throwable, Collections.unmodifiableMap(new HashMap<>(keys))));
        Log.e("CrashlyticsCore", "Exception reported with keys " + keys, throwable);
    }
}
