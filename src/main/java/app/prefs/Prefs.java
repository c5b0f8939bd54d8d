package app.prefs;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Static access to the app's one {@link PrefsStore}. {@link #init} must run before any other call.
 */
public final class Prefs {
    public static Context context;
    private static PrefsStore store;

    public static void init(Context context, Gson gson) {
        Prefs.context = context;
        store = new PrefsStore(context, gson);
    }

    public static <T> T get(PrefKey<T> key) {
        return store.get(key);
    }

    public static <T> void put(PrefKey<T> key, T value) {
        store.put(key, value);
    }

    public static <T> boolean containsKey(PrefKey<T> key) {
        return store.containsKey(key);
    }

    /**
     * Every key lives in the one store.
     */
    public static PrefsStore getStore(PrefKey<?> key) {
        return store;
    }

    public static void addListener(PrefsStore.Listener listener) {
        store.listeners.add(listener);
    }
}
