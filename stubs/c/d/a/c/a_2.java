// Stand-in for the crash reporter (not served here): its beta part, which this app does not use.
package c.d.a.c;

public class a_2 {
}
