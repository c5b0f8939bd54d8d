// Stand-in for the media player library (not served here): sources played together.
package c.e.a.a.c1;

public class w extends t {
    public final t[] sources;

    public w(t... sources) {
        this.sources = sources;
    }
}
