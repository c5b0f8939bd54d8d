// Stand-in for the media player library (not served here): makes data sources for a user agent.
package c.e.a.a.g1;

import android.content.Context;

public class q {
    public final Context context;
    public final String userAgent;

    public q(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public q(Context context, String userAgent, Object listener) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
