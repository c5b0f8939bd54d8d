// Stand-in for the analytics client (not served here): keeps and logs the events and user
// properties it is given once it is initialised; it sends nothing.
package c.a.a;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    private static final String TAG = "AnalyticsClient";
    public Context context;
    public String apiKey;
    public String userId;
    /** Whether foreground tracking is on. */
    public boolean D;
    /** Whether an activity of the app is in the foreground. */
    public boolean foreground;
    public final List<Pair<String, JSONObject>> events = Collections.synchronizedList(new ArrayList<>());
    public final JSONObject userProperties = new JSONObject();

    public synchronized c_2 a(Context context, String apiKey, String userId, String platform, boolean enableDiagnosticLogging) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        this.userId = userId;
        return this;
    }

    /** Whether the client has a context and an API key; the method that needs them is named in the log. */
    public boolean a(String methodName) {
        if (context == null) {
            Log.e(TAG, "context cannot be null, set context with initialize() before calling " + methodName);
            return false;
        }
        if (TextUtils.isEmpty(apiKey)) {
            Log.e(TAG, "apiKey cannot be null or empty, set apiKey with initialize() before calling " + methodName);
            return false;
        }
        return true;
    }

    public void a(String eventType, JSONObject eventProperties) {
        if (a("logEvent()")) {
            events.add(Pair.create(eventType, eventProperties));
            Log.d(TAG, "Event: " + eventType + " " + eventProperties);
        }
    }

    public synchronized void a(JSONObject properties) {
        if (!a("setUserProperties()")) return;
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                userProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            Log.e(TAG, "User properties not set", e);
        }
        Log.d(TAG, "User properties: " + userProperties);
    }
}
