// Stand-in for the media player library (not served here): the player the app drives. It keeps
// the player's real state and plays the prepared subtitles to its text outputs; it plays no sound.
package c.e.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.e.a.a.d1.b_2;
import c.e.a.a.d1.k;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class r0 {
    public final Looper looper;
    public final z c_4;
    /** Handler for the media source events, on the player's looper. */
    public final Handler d;
    /** The text outputs, handed each change of the current cues. */
    public final CopyOnWriteArraySet<k> h = new CopyOnWriteArraySet<>();
    public final c.e.a.a.u0.a_2 l;
    public final p m = new p();
    /** Volume, 0 to 1. */
    public float x = 1f;
    /** The prepared media source. */
    public c.e.a.a.c1.t y;
    /** The current cues. */
    public List<b_2> z_2 = Collections.emptyList();

    public r0(Context context, v renderersFactory, c.e.a.a.e1.c_2 trackSelector, t loadControl,
            c.e.a.a.g1.o bandwidthMeter, c.e.a.a.u0.a_2 analyticsCollector, c.e.a.a.h1.f_2 clock,
            Looper looper) {
        this.looper = looper;
        this.l = analyticsCollector;
        this.d = new Handler(looper);
        this.c_4 = new z(looper, cues -> {
            z_2 = cues;
            for (k output : h) output.a(cues);
        });
    }

    /** Warns when the player is used off its own looper. */
    public void n() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread");
        }
    }

    /** Whether the player plays once it is prepared. */
    public boolean e() {
        return c_4.playWhenReady;
    }

    public void a(boolean playWhenReady, int playerCommand) {
        c_4.a(playWhenReady && playerCommand != -1);
    }

    public void b(boolean playWhenReady) {
        n();
        a(playWhenReady, m.a(playWhenReady));
    }

    /** Stops playback; the source must be prepared again to play. */
    public void a(boolean reset) {
        n();
        c_4.e.h.a(6, reset ? 1 : 0, 0).sendToTarget();
    }

    public j0 l() {
        return c_4.parameters;
    }

    public void a(j0 parameters) {
        n();
        c_4.a(parameters);
    }

    public void a(float volume) {
        n();
        x = volume;
    }
}
