// Stand-in for the media player library (not served here): the system clock.
package c.e.a.a.h1;

public class f_2 {
    public static final f_2 a = new f_2();
}
