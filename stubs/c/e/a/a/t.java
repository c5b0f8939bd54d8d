// Stand-in for the media player library (not served here): the load control, with defaults only.
package c.e.a.a;

public class t {
}
