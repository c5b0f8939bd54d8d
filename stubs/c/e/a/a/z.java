// Stand-in for the media player library (not served here): the player's core. Its internal part
// acts on the messages sent to its handler (0 prepare, 1 play when ready, 4 playback parameters,
// 6 stop, 12 repeat mode) and, while playing, hands the prepared subtitle cues to the text output
// in time, scaled by the speed, from the start again in repeat mode.
package c.e.a.a;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import c.e.a.a.c1.f0;
import c.e.a.a.c1.t;
import c.e.a.a.c1.w;
import c.e.a.a.d1.b_2;
import c.e.a.a.d1.k;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library, which decodes and plays media, this stub reads the subtitle file itself with
 * a text pattern and times cues from the uptime clock. The pitch in the parameters is kept and
 * returned but changes nothing played, since only the speed sets the timing. Each message first
 * folds the elapsed time into the position. Starting play outputs the cue at that position, and
 * schedule rounds up the time to the next cue divided by speed, so a cue 1000 ms ahead at speed 2
 * is reached after 500 ms. Message kinds other than 0, 1, 4, 6 and 12 are declined. The info and
 * repeat-mode notices are only stored or logged, where the library also tells its listeners.
 */
public class z {
    public final Internal e;
    public boolean playWhenReady;
    public j0 parameters = new j0(1f, 1f, false);
    public i0 playbackInfo = new i0(1);
    /** Repeat mode: 0 off, 1 one, 2 all. */
    public int l;
    /** Operations sent to the internal part and not yet done. */
    public int n;
    public boolean o;

    public z(Looper looper, k textOutput) {
        e = new Internal(looper, textOutput);
    }

    public i0 a(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new i0(playbackState);
    }

    public void a(i0 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason,
            boolean seekProcessed) {
        playbackInfo = info;
    }

    public void a(m invocation) {
        Log.d("ExoPlayerImpl", "repeat mode: " + invocation.a);
    }

    public void a(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            e.h.a(1, playWhenReady ? 1 : 0, 0).sendToTarget();
        }
    }

    public void a(j0 parameters) {
        this.parameters = parameters;
        e.h.a.obtainMessage(4, parameters).sendToTarget();
    }

    public static final class HandlerWrapper {
        public final Handler a;

        HandlerWrapper(Handler handler) {
            a = handler;
        }

        public Message a(int what, int arg1, int arg2) {
            return a.obtainMessage(what, arg1, arg2);
        }
    }

    public final class Internal implements Handler.Callback {
        private final Pattern time = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)");
        public final HandlerWrapper h;
        private final k textOutput;
        private final Runnable tick = this::tick;
        /** The cues from each cue time on; null when nothing is prepared. */
        private TreeMap<Long, List<b_2>> cues;
        private boolean playWhenReady;
        private boolean ended;
        private int repeatMode;
        private float speed = 1f;
        /** Media position in ms at the uptime since; it advances only while playing. */
        private long position;
        private long since;
        private Long next;

        Internal(Looper looper, k textOutput) {
            this.h = new HandlerWrapper(new Handler(looper, this));
            this.textOutput = textOutput;
        }

        @Override
        public boolean handleMessage(Message message) {
            final boolean wasPlaying = playing();
            position = position();
            since = SystemClock.uptimeMillis();
            switch (message.what) {
                case 0:
                    cues = readSubtitles((t) message.obj);
                    position = 0;
                    ended = false;
                    n = 0;
                    o = false;
                    playbackInfo = new i0(3);
                    break;
                case 1:
                    playWhenReady = message.arg1 != 0;
                    break;
                case 4:
                    speed = ((j0) message.obj).a;
                    break;
                case 6:
                    if (cues != null) textOutput.a(Collections.emptyList());
                    cues = null;
                    playbackInfo = new i0(1);
                    break;
                case 12:
                    repeatMode = message.arg1;
                    break;
                default:
                    return false;
            }
            if (playing() && !wasPlaying) {
                output(cues.floorEntry(position));
            }
            schedule();
            return true;
        }

        private boolean playing() {
            return cues != null && playWhenReady && !ended;
        }

        private long position() {
            return playing() ? position + (long) ((SystemClock.uptimeMillis() - since) * speed) : position;
        }

        private void schedule() {
            h.a.removeCallbacks(tick);
            next = cues == null ? null : cues.higherKey(position);
            if (playing() && next != null) {
                h.a.postDelayed(tick, (long) Math.ceil((next - position) / speed));
            }
        }

        private void tick() {
            position = next;
            since = SystemClock.uptimeMillis();
            if (position == cues.lastKey() && repeatMode != 0) {
                position = 0;
            } else if (position == cues.lastKey()) {
                ended = true;
                playbackInfo = new i0(4);
            }
            output(cues.floorEntry(position));
            schedule();
        }

        private void output(Map.Entry<Long, List<b_2>> entry) {
            textOutput.a(entry == null ? Collections.emptyList() : entry.getValue());
        }

        /** Each cue from its start to the next cue's start or its own end. */
        private TreeMap<Long, List<b_2>> readSubtitles(t source) {
            final TreeMap<Long, List<b_2>> cues = new TreeMap<>();
            final TreeMap<Long, List<b_2>> starts = new TreeMap<>();
            final Uri uri = subtitleUri(source);
            if (uri == null) return cues;
            try (BufferedReader reader = new BufferedReader(new FileReader(uri.getPath()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.contains("-->")) continue;
                    final String[] times = line.split("-->");
                    final StringBuilder text = new StringBuilder();
                    while ((line = reader.readLine()) != null && !line.isEmpty()) {
                        text.append(text.length() == 0 ? "" : "\n").append(line);
                    }
                    cues.put(millis(times[1]), Collections.emptyList());
                    starts.put(millis(times[0]), Collections.singletonList(new b_2(text.toString())));
                }
            } catch (IOException e) {
                Log.w("ExoPlayerImplInternal", "Subtitles unreadable: " + uri, e);
            }
            cues.putAll(starts);
            return cues;
        }

        private Uri subtitleUri(t source) {
            for (t part : source instanceof w ? ((w) source).sources : new t[]{source}) {
                if (part instanceof f0) return ((f0) part).uri;
            }
            return null;
        }

        private long millis(String text) {
            final Matcher m = time.matcher(text);
            if (!m.find()) throw new IllegalArgumentException("Not a subtitle time: " + text);
            return Long.parseLong(m.group(1)) * 3600000 + Long.parseLong(m.group(2)) * 60000
                    + Long.parseLong(m.group(3)) * 1000 + Long.parseLong(m.group(4));
        }
    }
}
