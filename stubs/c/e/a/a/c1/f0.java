// Stand-in for the media player library (not served here): a single sample's source, such as a
// subtitle file.
package c.e.a.a.c1;

import android.net.Uri;

import c.e.a.a.c0;
import c.e.a.a.g1.q;

public class f0 extends t {
    public final Uri uri;
    public final c0 format;

    public f0(Uri uri, q dataSourceFactory, c0 format, long durationUs, int minLoadableRetryCount,
            boolean treatLoadErrorsAsEndOfStream, Object eventHandler, Object tag) {
        this.uri = uri;
        this.format = format;
    }

    public static final class b_2 {
        public final q a;
        public int b = -1;

        public b_2(q dataSourceFactory) {
            a = dataSourceFactory;
        }
    }
}
