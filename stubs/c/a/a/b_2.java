// Stand-in for the analytics client (not served here): its activity lifecycle callbacks, which
// turn foreground tracking on and follow whether an activity is in the foreground.
package c.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class b_2 implements Application.ActivityLifecycleCallbacks {
    private final c_2 client;

    public b_2(c_2 client) {
        this.client = client;
        client.D = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        client.foreground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        client.foreground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
