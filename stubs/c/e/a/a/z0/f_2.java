// Stand-in for the media player library (not served here): the extractors, with defaults only.
package c.e.a.a.z0;

public class f_2 {
}
