/*
 * Drives the static Prefs front over its single PrefsStore: typed puts and gets, listener
 * announcements, how raw SharedPreferences entries are read for each key type, and which keys
 * serve repeat reads from a cache instead of the stored file.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.player.PlayerRegistry;

import com.alsavik.model.MusicalScale;
import com.alsavik.tabla.AppTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PrefsTest extends AppTestBase {

    @Test
    public void typedValuesAreStoredReadAndAnnounced() {
        final List<String> changes = new ArrayList<>();
        Prefs.addListener(new PrefsStore.Listener() {
            @Override
            public <T> void onChanged(PrefKey<T> key, T value) {
                // The expected strings rely on a key printing as its name, so "count=5" stands for
                // the key "count" with value 5.
                changes.add(key + "=" + value);
            }
        });
        final PrefKey<Long> count = new PrefKey<>("count", Long.class);
        final PrefKey<Boolean> flag = new PrefKey<>("flag", Boolean.class);

        assertFalse(Prefs.containsKey(count));
        // A Boolean key with nothing stored reads as FALSE rather than null.
        assertEquals(Boolean.FALSE, Prefs.get(flag));
        Prefs.put(count, 5L);
        Prefs.put(flag, true);
        Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.C4);

        assertTrue(Prefs.containsKey(count));
        assertEquals(5L, (long) Prefs.get(count));
        assertEquals(Boolean.TRUE, Prefs.get(flag));
        assertEquals(MusicalScale.C4, Prefs.get(PlayerRegistry.scaleSetting));
        // The enum is kept as its JSON text under the key name "scale".
        assertEquals("\"C4\"", Prefs.getStore(count).prefs().getString("scale", null));
        // containsAll, not equals, since other changes may be announced too.
        assertTrue(changes.containsAll(Arrays.asList("count=5", "flag=true", "scale=C4")));
    }

    @Test
    public void storedValuesAreReadByTheKeysType() {
        final PrefsStore store = Prefs.getStore(new PrefKey<>("any", String.class));
        // commit writes at once, so the reads below see these raw values.
        store.prefs().edit().putString("quoted", "\"abc\"").putString("quote", "\"").putString("empty", "\"\"")
                .putInt("byte", 300).putFloat("double", 0.1f).putInt("int", 7).commit();

        assertEquals("abc", store.get(new PrefKey<>("quoted", String.class)));
        // A lone quote is not a JSON string, so it comes back as it stands; the quoted forms above
        // are unquoted.
        assertEquals("\"", store.get(new PrefKey<>("quote", String.class)));
        assertEquals("", store.get(new PrefKey<>("empty", String.class)));
        // The int 300 read through a Byte key narrows to 300 - 256 = 44.
        assertEquals(44, (byte) store.get(new PrefKey<>("byte", Byte.class)));
        // The float 0.1f widened to double is 0.10000000149011612, so the comparison is exact.
        assertEquals(0.10000000149011612, store.get(new PrefKey<>("double", Double.class)), 0);
        assertEquals(7, (int) store.get(new PrefKey<>("int", Integer.class)));
    }

    @Test
    public void cacheableKeysAreReadFromTheCache() {
        final PrefKey<Integer> cached = new PrefKey<>("cached", Integer.class, true);
        final PrefKey<Integer> fresh = new PrefKey<>("fresh", Integer.class, false);
        Prefs.put(cached, 1);
        Prefs.put(fresh, 1);
        final SharedPreferences prefs = Prefs.getStore(cached).prefs();
        // Writes 2 straight into the file, past the store.
        prefs.edit().putInt("cached", 2).putInt("fresh", 2).commit();

        // The cacheable key still returns the 1 it was put with; the other key reads the file and
        // sees 2.
        assertEquals(1, (int) Prefs.get(cached));
        assertEquals(2, (int) Prefs.get(fresh));
    }
}
