// Stand-in for Firebase Analytics (not served here): the measurement, which keeps and logs
// whether collection is on, the user properties (the user id as "_id") and the events.
package c.e.a.b.g.a;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class t6 {
    public boolean enabled;
    public final Map<String, Object> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public void a(boolean enabled) {
        this.enabled = enabled;
        Log.d("FA", "Analytics collection enabled: " + enabled);
    }

    public void a(String origin, String name, Object value, boolean setByApp) {
        userProperties.put(name, value);
        Log.d("FA", "Setting user property: " + name + " = " + value);
    }

    public void a(String origin, String name, Bundle params, boolean onlyIfBackground, boolean trigger, long timestamp) {
        events.add(Pair.create(name, params));
        Log.d("FA", "Logging event: " + name + " " + params);
    }
}
