// Stand-in for Firebase Analytics (not served here): the task that sets a user property.
package c.e.a.b.f.f;

public class r implements Runnable {
    private final wc service;
    private final String origin;
    private final String name;
    private final Object value;
    private final boolean setByApp;

    public r(wc service, String origin, String name, Object value, boolean setByApp) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setByApp = setByApp;
    }

    @Override
    public void run() {
        service.measurement.a(origin == null ? "app" : origin, name, value, setByApp);
    }
}
