package app.prefs.json;

import com.amplitude.api.AmplitudeClient;
import com.google.gson.Gson;
import app.prefs.PrefKey;
import app.prefs.PrefsStore;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Forwards a {@link PrefsStore} to a JSON {@link AmplitudeClient}.
 */
public class JsonPrefListener implements PrefsStore.Listener {
    public final AmplitudeClient sink;
    public Gson gson;
    public final String tag;

    /**
     * Creates a new {@link JsonPrefListener} with the given parameters.
     *
     * @param sink the {@link AmplitudeClient} to write into
     * @param gson the {@link Gson} to use for conversion
     * @param tag  the tag to filter for
     */
    public JsonPrefListener(AmplitudeClient sink, Gson gson, String tag) {
        this.sink = sink;
        this.gson = gson;
        this.tag = tag;
    }

    @Override
    public <T> void onChanged(PrefKey<T> key, T value) {
        // Only keys carrying this listener's tag are forwarded.
        if (key.hasTag(tag)) {
            // Every exception is dropped, including the JSONException thrown for a NaN or infinite
            // double. A failing conversion or sink therefore never reaches the put() caller.
            try {
                JSONObject root = new JSONObject();
                JSONObject object = root;
                String name = key.key;
                Type type = key.type;
                boolean basicType = PrimitiveWrappers.primitiveToWrapper.containsKey(type)
                        || PrimitiveWrappers.wrapperToPrimitive.containsKey(type);
                // Primitives, wrappers and Strings go in as JSON values. Anything else is embedded
                // as a JSON string, so a list arrives as the text [1,2] rather than as an array.
                if (basicType || value instanceof String) {
                    object.put(name, value);
                } else {
                    object.put(name, gson.toJson(value));
                }
                sink.setUserProperties(root);
            } catch (Exception ignore) {}
        }
    }
}
