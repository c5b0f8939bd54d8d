// Stand-in for the media player library (not served here): receives the current cues.
package c.e.a.a.d1;

import java.util.List;

public interface k {
    void a(List<b_2> cues);
}
