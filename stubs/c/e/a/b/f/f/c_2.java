// Stand-in for Firebase Analytics (not served here): the task that sets the user id.
package c.e.a.b.f.f;

public class c_2 implements Runnable {
    private final wc service;
    private final String id;

    public c_2(wc service, String id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public void run() {
        service.measurement.a("app", "_id", id, true);
    }
}
