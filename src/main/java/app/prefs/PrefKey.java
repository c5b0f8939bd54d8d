/*
 * Bundles a preference name with a value type, a cache flag and optional tags. The two-argument
 * constructor delegates with cacheable true and no tags, and alias is always null. Equality and
 * hashing use only the key string, so two keys with the same name but different types count as
 * equal and collide in hash-based collections.
 */
package app.prefs;

import java.lang.reflect.Type;

/**
 * Defines a typed key for {@link PrefsStore}.
 *
 * @param <T> the type of the key
 */
public class PrefKey<T> {
    public final String key;
    public final Type type;
    public final String alias;
    public final boolean cacheable;
    public final String[] tags;

    public PrefKey(String key, Class<T> type) {
        this(key, type, true);
    }

    public PrefKey(String key,
            Class<T> type,
            boolean cacheable,
            String... tags) {
        this.key = key;
        this.type = type;
        this.alias = null;
        this.cacheable = cacheable;
        this.tags = tags;
    }

    public boolean hasTag(String tag) {
        if (tags == null) return false;
        // Tags match by equals on each element. With no tags given, varargs passes an empty array,
        // so the loop ends and false is returned.
        for (String tag2 : tags) if (tag2.equals(tag)) return true;
        return false;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        PrefKey prefKey = (PrefKey) o;
        return key.equals(prefKey.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
