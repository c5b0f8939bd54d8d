// Stand-in for Firebase Analytics (not served here): keeps and logs what the app hands it and
// sends nothing. Without the measurement service of Google Play services, c_4 is false and the
// calls go straight to the measurement a.o(); b runs the same work as tasks on its executor.
package com.google.firebase.analytics;

import android.content.Context;

import c.e.a.b.f.f.wc;
import c.e.a.b.g.a.t6;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Host a;
    public final wc b;
    public final boolean c_4;

    public FirebaseAnalytics(t6 measurement, boolean service) {
        a = new Host(measurement);
        b = new wc(measurement);
        c_4 = service;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new t6(), false);
        }
        return instance;
    }

    public static final class Host {
        private final t6 measurement;

        Host(t6 measurement) {
            this.measurement = measurement;
        }

        public t6 o() {
            return measurement;
        }
    }
}
