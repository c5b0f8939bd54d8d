// Stand-in for the media player library (not served here): the user agent for an app.
package c.e.a.a.h1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class z {
    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
