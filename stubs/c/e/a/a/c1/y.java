// Stand-in for the media player library (not served here): a media file's source.
package c.e.a.a.c1;

import android.net.Uri;

import c.e.a.a.g1.q;
import c.e.a.a.z0.f_2;

/**
 * Keeps only the uri; the library's source also loads through the other arguments.
 */
public class y extends t {
    public final Uri uri;

    public y(Uri uri, q dataSourceFactory, f_2 extractorsFactory, int minLoadableRetryCount, String customCacheKey,
            Object eventHandler, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }

    public static final class a_2 {
        public final q a;
        public final f_2 b;
        public int c_4 = -1;
        public String d;
        public int e = 1024 * 1024;

        public a_2(q dataSourceFactory, f_2 extractorsFactory) {
            a = dataSourceFactory;
            b = extractorsFactory;
        }
    }
}
