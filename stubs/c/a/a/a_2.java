// Stand-in for the analytics client (not served here): the one client instance.
package c.a.a;

public final class a_2 {
    private static c_2 instance;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
