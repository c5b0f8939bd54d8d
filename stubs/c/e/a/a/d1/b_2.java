// Stand-in for the media player library (not served here): a subtitle cue.
package c.e.a.a.d1;

public class b_2 {
    public final CharSequence b;

    public b_2(CharSequence text) {
        b = text;
    }
}
