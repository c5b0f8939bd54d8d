// Stand-in for Firebase Analytics (not served here): the task that turns collection on or off.
package c.e.a.b.f.f;

public class e_2 implements Runnable {
    private final wc service;
    private final boolean enabled;

    public e_2(wc service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        service.measurement.a(enabled);
    }
}
