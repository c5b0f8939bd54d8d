package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Typed wrapper over one SharedPreferences file, with an in-memory LruCache and change listeners.
 * Values of non-basic types are stored as Gson JSON strings.
 */
public class PrefsStore {
    /**
     * Captured through a TypeToken subclass so the generic argument survives erasure. It is
     * matched with equals() rather than ==, since parameterized Type instances are not shared.
     */
    public static final Type SET_TYPE = new TypeToken<Set<String>>() {}.getType();
    public final Context context;
    public final String prefsName;
    public final LruCache<String, Object> cache;
    /**
     * A plain ArrayList iterated in put() on the calling thread. Adding or removing a listener
     * from inside onChanged throws ConcurrentModificationException.
     */
    public final List<Listener> listeners = new ArrayList<>();
    public final Gson gson;

    public PrefsStore(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
        this.prefsName = null;
        // LruCache counts each entry as size 1 by default, so at most 25 values are held before
        // the least recently used one is evicted.
        cache = new LruCache<>(25);
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, Type type) {
        SharedPreferences prefs = prefs();
        // The cache is read whatever the key's cacheable flag is; only put() fills it.
        Object value = cache.get(key);
        if (value == null) {
            try {
                if (prefs.contains(key)) {
                    if (type == Boolean.class || type == boolean.class) {
                        value = prefs.getBoolean(key, false);
                    } else if (type == String.class) {
                        value = prefs.getString(key, null);
                        if (value != null) {
                            String str = (String) value;
                            int last = str.length() - 1;
                            // Strips one pair of surrounding double quotes: a stored "abc" in
                            // quotes reads as abc, and two quotes alone read as an empty string. A
                            // single quote character (length 1) is kept.
                            if (last >= 1 && str.charAt(0) == '"' && str.charAt(last) == '"') {
                                value = str.substring(1, last);
                            }
                        }
                    } else if (type == Integer.class || type == int.class) {
                        value = prefs.getInt(key, 0);
                    } else if (type == Long.class || type == long.class) {
                        value = prefs.getLong(key, 0);
                    } else if (type == Float.class || type == float.class) {
                        value = prefs.getFloat(key, 0f);
                    } else if (type == Double.class || type == double.class) {
                        // Doubles are persisted as floats, so precision is lost: 0.1 reads back as
                        // 0.10000000149011612.
                        value = (double) prefs.getFloat(key, 0f);
                    } else if (type == Short.class || type == short.class) {
                        value = (short) prefs.getInt(key, 0);
                    } else if (type == Byte.class || type == byte.class) {
                        // The narrowing cast wraps values outside the byte range: a stored int 300
                        // reads back as 44.
                        value = (byte) prefs.getInt(key, 0);
                    } else if (type.equals(SET_TYPE)) {
                        value = prefs.getStringSet(key, null);
                    }
                }
            } catch (ClassCastException ignored) {}
        }
        if (value == null) {
            // put() keeps non-basic types as JSON text. For an absent key, json is null and Gson
            // returns null.
            String json = prefs.getString(key, null);
            value = gson.fromJson(json, type);
        }
        // A missing boolean reads as false; every other type reads as null when absent.
        return (T) ((value == null && (type == Boolean.class || type == boolean.class))
                ? Boolean.FALSE
                : value);
    }

    /**
     * Puts an object under a key.<br>
     * Add a {@link #listeners} to receive modifications.
     *
     * @param key   the {@link PrefKey} to put the object under
     * @param value the object to store
     * @param <T>   the type of the value
     */
    public <T> void put(PrefKey<T> key, final T value) {
        Type type = key.type;
        // LruCache rejects null values, so a null value for a cacheable key throws before anything
        // is written or any listener runs.
        if (key.cacheable) cache.put(key.key, value);
        SharedPreferences.Editor editor = prefs().edit();
        if (type == Boolean.class || type == boolean.class) {
            editor.putBoolean(key.key, (Boolean) value);
        } else if (type == String.class) {
            editor.putString(key.key, (String) value);
        } else if (type == Integer.class || type == int.class) {
            editor.putInt(key.key, (int) value);
        } else if (type == Long.class || type == long.class) {
            editor.putLong(key.key, (long) value);
        } else if (type == Float.class || type == float.class) {
            editor.putFloat(key.key, (float) value);
        } else if (type == Double.class || type == double.class) {
            editor.putFloat(key.key, ((Double) value).floatValue());
        } else if (type == Short.class || type == short.class) {
            editor.putInt(key.key, (short) value);
        } else if (type == Byte.class || type == byte.class) {
            editor.putInt(key.key, (byte) value);
        } else if (type.equals(SET_TYPE)) {
            editor.putStringSet(key.key, (Set<String>) value);
        } else {
            editor.putString(key.key, gson.toJson(value));
        }
        // apply() updates the in-memory SharedPreferences at once and writes to disk in the
        // background, so listeners and later reads already see the new value.
        editor.apply();
        for (Listener listener : listeners) listener.onChanged(key, value);
    }

    /**
     * Returns the object stored for the given {@link PrefKey}.<br>
     * Returns instantly if the key has a {@code cacheable} flag, but this flag can be turned off
     * to ensure the returned value is always up-to-date.<br>
     * Setting {@code cacheable} to false will also disable the object to actually be stored for
     * future calls with the given {@link PrefKey}.
     *
     * @param key the {@link PrefKey} holding the key of the object to return
     * @param <T> the type of the object
     * @return the object stored for the given {@link PrefKey}
     */
    public <T> T get(PrefKey<T> key) {
        return get(key.key, key.type);
    }

    public <T> boolean containsKey(PrefKey<T> key) {
        // True when either a cached value or a stored entry exists.
        return cache.get(key.key) != null || prefs().contains(key.key);
    }

    public final SharedPreferences prefs() {
        // prefsName is only ever set to null in the constructor, so the default shared preferences
        // are always used.
        return prefsName == null
               ? PreferenceManager.getDefaultSharedPreferences(context)
               : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) throw new NullPointerException();
    }

    public static void requireNonNullWithMessage(Object obj, String message) {
        if (obj == null) throw new NullPointerException(message);
    }

    /**
     * Listens to changes of a {@link PrefsStore}.
     */
    public interface Listener {
        /**
         * Called when the given value got stored under the given key.
         *
         * @param key   the key of the changed value
         * @param value the changed value
         * @param <T>   the type of the changed value
         */
        <T> void onChanged(PrefKey<T> key, T value);
    }
}
