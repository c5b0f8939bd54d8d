// Stand-in for the crash reporter (not served here): its answers part, which this app does not use.
package c.d.a.b;

public class b_2 {
}
