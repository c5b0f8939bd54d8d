// Stand-in for the crash reporter's kit loader (not served here): registers the app's kits once,
// by class, and hands them out.
package d.a.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static f_2 singleton;
    public final Context context;
    public final Map<Class<? extends l>, l> kits = new HashMap<>();

    private f_2(Context context, l[] kits) {
        this.context = context;
        for (l kit : kits) this.kits.put(kit.getClass(), kit);
    }

    public static synchronized f_2 a(Context context, l... kits) {
        if (singleton == null) {
            singleton = new f_2(context.getApplicationContext(), kits);
        }
        return singleton;
    }

    /** The registered kit of the type, or null. */
    public static synchronized <T extends l> T a(Class<T> type) {
        return singleton == null ? null : type.cast(singleton.kits.get(type));
    }
}
