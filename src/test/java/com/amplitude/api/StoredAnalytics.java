package com.amplitude.api;

import static org.robolectric.Shadows.shadowOf;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the analytics client has stored for its next upload, read once its log thread has done the
 * work it was given. It lives in the client's package to reach the client's store.
 */
public final class StoredAnalytics {
    public static List<JSONObject> events() throws JSONException {
        return store().getEvents(-1, -1);
    }

    /** The user properties that the stored identify calls set, merged in order. */
    public static JSONObject userProperties() throws JSONException {
        final JSONObject properties = new JSONObject();
        for (JSONObject identify : store().getIdentifys(-1, -1)) {
            final JSONObject set = identify.getJSONObject("user_properties").getJSONObject("$set");
            for (Iterator<String> keys = set.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                properties.put(key, set.get(key));
            }
        }
        return properties;
    }

    public static boolean tracksForeground() {
        return Amplitude.getInstance().isUsingForegroundTracking();
    }

    /** The next application starts a new client with a new store. */
    public static void reset() throws InterruptedException {
        for (AmplitudeClient client : Amplitude.instances.values()) {
            client.logThread.quit();
            client.logThread.join();
            client.httpThread.quit();
        }
        Amplitude.instances.clear();
        DatabaseHelper.instances.clear();
    }

    private static DatabaseHelper store() {
        final AmplitudeClient client = Amplitude.getInstance();
        shadowOf(client.logThread.getLooper()).idle();
        return client.dbHelper;
    }
}
