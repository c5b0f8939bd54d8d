package app.analytics;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import app.json.JsonConfig;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * An analytics event: a name plus key-value properties, accumulated in builder style.
 */
public class AnalyticsEvent {
    @SerializedName("name")
    public final String name;

    /**
     * HashMap keeps no insertion order, so properties reach bundles and JSON in no fixed order.
     */
    @SerializedName("props")
    public final Map<String, Object> properties = new HashMap<>();

    public AnalyticsEvent(final String name) {
        this.name = name;
    }

    /**
     * Adds a string property; a null key or value is ignored.
     *
     * @param key   key
     * @param value value
     * @return self reference
     */
    public AnalyticsEvent put(final String key, final String value) {
        if (key != null && value != null) {
            properties.put(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return JsonConfig.gson.toJson(this);
    }

    public AnalyticsEvent put(final String key, final int value) {
        // A null key is ignored. The int is stored boxed as Integer, which writeToBundle writes
        // with putInt.
        if (key != null) properties.put(key, value);
        return this;
    }

    /**
     * Writes a single value into the given {@link Bundle} under the key.
     * Lists of {@link Pair}s become nested bundles; unsupported types are only logged.
     *
     * @param bundle target bundle instance
     */
    public final void writeToBundle(final Bundle bundle, final String key, final Object value) {
        // Only the types below are written. Float, Boolean and any other type fall through to the
        // log branch and are dropped.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof List) {
            // Unchecked cast: each element must be a Pair with a String first, or the loop throws
            // ClassCastException. The recursion lets pairs hold further lists.
            final List<Pair<String, Object>> list = (List<Pair<String, Object>>) value;
            final Bundle nested = new Bundle();
            for (final Pair<String, Object> element : list) {
                writeToBundle(nested, element.first, element.second);
            }
            bundle.putParcelable(key, nested);
        } else {
            Timber.w("Unparcelable key, value: " + key + ", " + value);
        }
    }
}
