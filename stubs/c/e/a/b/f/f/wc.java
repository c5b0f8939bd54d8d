// Stand-in for Firebase Analytics (not served here): the measurement service, which does its work
// as tasks on its executor.
package c.e.a.b.f.f;

import android.os.Bundle;

import c.e.a.b.g.a.t6;

import java.util.concurrent.Executor;

public class wc {
    public final t6 measurement;
    public final Executor c_4 = Runnable::run;

    public wc(t6 measurement) {
        this.measurement = measurement;
    }

    public void a(String origin, String name, Bundle params, boolean onlyIfBackground, boolean trigger, Long timestamp) {
        c_4.execute(() -> measurement.a(origin == null ? "app" : origin, name, params, onlyIfBackground, trigger,
                timestamp == null ? System.currentTimeMillis() : timestamp));
    }
}
