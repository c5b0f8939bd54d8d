// Stand-in for the media player library (not served here): state checks.
package c.e.a.a.h1;

public final class e_2 {
    public static void b(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
