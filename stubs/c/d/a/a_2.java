// Stand-in for the crash reporter (not served here): the kit the app registers, made of its
// answers, beta and core parts; the core h keeps the keys and the exceptions reported.
package c.d.a;

import c.d.a.b.b_2;
import c.d.a.d.e0;

import d.a.a.a.f_2;
import d.a.a.a.l;

public class a_2 extends l {
    public final b_2 answers;
    public final c.d.a.c.a_2 beta;
    public final e0 h;

    public a_2(b_2 answers, c.d.a.c.a_2 beta, e0 core) {
        this.answers = answers;
        this.beta = beta;
        this.h = core;
    }

    /** Throws unless the kit was registered. */
    public static void p() {
        if (q() == null) {
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) first");
        }
    }

    public static a_2 q() {
        return f_2.a(a_2.class);
    }

    public static void a(Throwable throwable) {
        p();
        q().h.a(throwable);
    }
}
