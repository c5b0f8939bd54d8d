/*
 * Starts the app in a fixed order: sets up the library through f_2.a, plants a Timber tree, then
 * initialises Prefs and stores a default application id. AnalyticsUtils and Saazs start last.
 * Prefs.init must run before the store lookup, which is Prefs' first use here.
 */
package com.alsavik.tabla;

import android.app.Application;
import android.util.Log;

import app.json.JsonConfig;
import app.prefs.Prefs;
import app.prefs.PrefsStore;

import c.d.a.b.b_2;
import c.d.a.c.a_2;
import c.d.a.d.e0;

import d.a.a.a.f_2;

import timber.log.Timber;

public class TablaApplication extends Application {
    /**
     * Timber tree that drops verbose, debug and info messages and forwards every higher priority.
     */
    public static final class CrashlyticsTree extends Timber.Tree {
        public static final String CRASHLYTICS_KEY_PRIORITY = "priority";
        public static final String CRASHLYTICS_KEY_TAG = "tag";
        public static final String CRASHLYTICS_KEY_MESSAGE = "message";

        private CrashlyticsTree() {
            // nothing to do
        }

        @Override
        public void log(final int priority, final String tag, final String message, final Throwable t) {
            if (!(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO)) {
                c.d.a.a_2.p();
                // Priority, tag and message are set under their own keys before the throwable goes
                // to c.d.a.a_2.a. Without a throwable, the message is wrapped in a new Exception.
                c.d.a.a_2.q().h.a(CRASHLYTICS_KEY_PRIORITY, Integer.toString(priority));
                c.d.a.a_2.p();
                c.d.a.a_2.q().h.a(CRASHLYTICS_KEY_TAG, tag);
                c.d.a.a_2.p();
                c.d.a.a_2.q().h.a(CRASHLYTICS_KEY_MESSAGE, message);

                if (t == null) {
                    c.d.a.a_2.a(new Exception(message));
                } else {
                    c.d.a.a_2.a(t);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final float delay = 1.0F;
        final e0 config = new e0(delay, null, null, false);
        f_2.a(this, new c.d.a.a_2(new b_2(), new a_2(), config));

        Timber.plant(new CrashlyticsTree());
        Prefs.init(getApplicationContext(), JsonConfig.gson);
        final PrefsStore applicationIdStore = Prefs.getStore(AppKeys.APPLICATION_ID);
        // The id is written only when absent, so a stored value is kept across launches.
        if (!applicationIdStore.containsKey(AppKeys.APPLICATION_ID)) {
            applicationIdStore.put(AppKeys.APPLICATION_ID, "com.alsavik.tabla");
        }
        AnalyticsUtils.init(this);
        Saazs.init();
    }
}
