/*
 * Plays a looping tabla accompaniment for a TablaSelection of taal group, style and bpm, and
 * publishes changes through four subjects. The constructor builds the first selection from Prefs
 * and registers a text output that turns each subtitle cue into a BolDisplay on bolTopic.
 * getMediaSource pairs the taal's audio for the tempo category's base bpm with its SRT file, and
 * startSounds plays that on repeat. select and setBpm store and publish each change. setBpm either
 * changes only the speed or restarts playback when the bpm needs another audio file.
 */
package com.alsavik.tabla;

import android.content.Context;
import android.net.Uri;

import app.player.ExoBasePlayer;
import app.prefs.PrefKey;
import app.prefs.Prefs;
import app.resources.StringResources;
import app.resources2.ResourceIds;

import c.e.a.a.c0;
import c.e.a.a.c1.f0;
import c.e.a.a.c1.t;
import c.e.a.a.c1.w;
import c.e.a.a.c1.y;
import c.e.a.a.d1.k;
import c.e.a.a.g1.q;
import c.e.a.a.h1.z;
import c.e.a.a.i0;
import c.e.a.a.j0;
import c.e.a.a.m;
import c.e.a.a.p;

import com.alsavik.tabla.model.Taal;
import com.alsavik.tabla.model.TaalAudio;
import com.alsavik.tabla.model.TaalGroup;
import com.alsavik.tabla.model.TablaSelection;
import com.alsavik.tabla.model.TempoCategory;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public final class Tabla extends ExoBasePlayer {
    public static final PrefKey<String> TAAL = new PrefKey<>("taal", String.class, true);
    public static final PrefKey<String> TAAL_STYLE = new PrefKey<>("taal_style", String.class, true);
    public static final PrefKey<Integer> BPM = new PrefKey<>("bpm", Integer.class, true);
    public final PublishSubject<TaalGroup> taalTopic = PublishSubject.create();
    public final PublishSubject<Taal> taalStyleTopic = PublishSubject.create();
    public final PublishSubject<Integer> bpmTopic = PublishSubject.create();
    public final PublishSubject<BolDisplay> bolTopic = PublishSubject.create();
    public final f0.b_2 mediaSourceFactory;
    /**
     * select and playRepeated replace this, and setBpm changes its bpm in place.
     */
    public TablaSelection current;

    public Tabla() {
        super("TABLA");

        final TaalGroup selectedTaal = TaalGroup.getSelectedTaal();
        final Taal selectedTaalStyle = selectedTaal.getSelectedStyle();
        final int bpm = getBpm();

        current = new TablaSelection(selectedTaal, selectedTaalStyle, bpm);

        final Context context = Prefs.context;
        final q dataSourceFactory = new q(context, z.a(context, StringResources.getString(ResourceIds.app_name).toString()), null);
        mediaSourceFactory = new f0.b_2(dataSourceFactory);
        // Subtitle cues carry the bol text, optionally prefixed with "index:"
        final k textOutput = list -> {
            // An empty cue list yields a bol of two spaces. A cue like "3:Dha" yields index "3"
            // and text "Dha"; a cue without a colon keeps an empty index.
            String bol = "  ";
            if (!list.isEmpty()) {
                bol = ((c.e.a.a.d1.b_2) list.get(0)).b.toString();
            }
            String index = "";
            if (bol.contains(":")) {
                final String[] parts = bol.split(":");
                index = parts[0];
                bol = parts[1];
            }
            bolTopic.onNext(new BolDisplay(index, bol));
        };
        if (!player.z_2.isEmpty()) {
            textOutput.a(player.z_2);
        }
        player.h.add(textOutput);
        bpmTopic.onNext(bpm);
    }

    public void changeBpm(final int delta) {
        // With nothing stored, a delta of 5 asks setBpm for 100 + 5 = 105, which it then clamps.
        setBpm(getBpm() + delta);
    }

    public int getBpm() {
        if (Prefs.containsKey(BPM)) {
            return Prefs.get(BPM);
        }
        // This default applies only when no bpm has been stored.
        return 100;
    }

    public TablaSelection getCurrent() {
        return current;
    }

    @Override
    public t getMediaSource() {
        // The audio file is chosen by the tempo category's base bpm, not by current's exact bpm.
        final TaalAudio taalAudio = current.getTaal().getTaalAudio(current.getTempoCategory().getBaseBpm());
        final y.a_2 mediaSourceFactory = getMediaSourceFactory();
        final Uri audioUri = taalAudio.getAudioUri();
        final y audioSource = new y(audioUri, mediaSourceFactory.a, mediaSourceFactory.b, mediaSourceFactory.c_4,
                mediaSourceFactory.d, null, mediaSourceFactory.e, null);
        final TempoCategory tempoCategory = current.getTempoCategory();
        final Uri srtFileUri = Uri.parse("file://" + current.getTaal().getSrtFilePath(tempoCategory));
        final c0 format = c0.a(null, "application/x-subrip", 1, "en", null);
        final f0.b_2 subtitleSourceFactory = this.mediaSourceFactory;
        final f0 subtitleSource = new f0(srtFileUri, subtitleSourceFactory.a, format, -9223372036854775807L,
                subtitleSourceFactory.b, false, null, null);

        return new w(audioSource, subtitleSource);
    }

    public Taal getTaal() {
        return current.getTaal();
    }

    public void play(final TablaSelection current) {
        if (select(current)) {
            play();
        }
    }

    private void playRepeated(final TablaSelection current) {
        // The selection is stored before getMediaSource runs, because that method reads it.
        this.current = current;
        final Taal taal = current.getTaal();
        final int bpm = current.getBpm();
        log("Playing: %s/%s at %d bpm in repeat mode", current.getTaalGroup(), taal, bpm);

        final t mediaSource = getMediaSource();

        // Prepare the player with the new media source
        player.n();
        final t previousSource = player.y;
        if (previousSource != null) {
            previousSource.a(player.l);
            player.l.j();
        }
        player.y = mediaSource;
        mediaSource.a(player.d, player.l);
        final p audioFocusManager = player.m;
        final boolean playWhenReady = player.e();
        int playerCommand;
        if (playWhenReady) {
            if (audioFocusManager.d != 0) {
                audioFocusManager.a(true);
            }
            playerCommand = 1;
        } else {
            playerCommand = -1;
        }
        player.a(player.e(), playerCommand);
        final c.e.a.a.z playerImpl = player.c_4;
        final i0 playbackInfo = playerImpl.a(true, true, true, 2);
        playerImpl.o = true;
        playerImpl.n++;
        playerImpl.e.h.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        playerImpl.a(playbackInfo, false, 4, 1, false);

        // Repeat the current item
        player.n();
        final c.e.a.a.z repeatPlayerImpl = player.c_4;
        // The value 1 and its message are sent only when the field differs, so a replay on the
        // same player skips them.
        if (repeatPlayerImpl.l != 1) {
            repeatPlayerImpl.l = 1;
            repeatPlayerImpl.e.h.a(12, 1, 0).sendToTarget();
            repeatPlayerImpl.a(new m(1));
        }

        // setBpm does nothing when the stored bpm already equals this one, so the call below
        // applies the selection's speed either way.
        setBpm(bpm);
        updatePlaybackParameters();
        player.b(true);
    }

    private void updatePlaybackParameters() {
        // A speed of zero or less leaves the current parameters unchanged.
        if (current.getPlaybackSpeed() > 0) {
            setPlaybackParameters(recalculatePlaybackParameters());
        }
    }

    @Override
    public j0 recalculatePlaybackParameters() {
        // Speed comes from the selection, and the second value is carried over from player.l().b,
        // so only the speed changes.
        final float speed = current.getPlaybackSpeed();
        final float pitch = player.l().b;
        return new j0(speed, pitch, false);
    }

    public void refresh() {
        // Does nothing while stopped; otherwise it pauses and calls play again, so playback
        // restarts from the current selection.
        if (isPlaying()) {
            pausePlayer();
            play();
        }
    }

    @Override
    public void startSounds() {
        if (current != null) {
            playRepeated(current);
        }
    }

    public boolean select(final TablaSelection toSelect) {
        // Playback stops before the swap and resumes only if it was running; a null selection
        // returns false and stays stopped.
        final boolean wasPlaying = isPlaying();
        stop();
        if (toSelect == null) {
            return false;
        }
        if (!current.equals(toSelect)) {
            final TablaSelection old = current;
            current = toSelect;
            // Groups and styles are compared by reference. A group change stores and publishes
            // only the group; the style topic fires only when the group is unchanged.
            if (old.getTaalGroup() != toSelect.getTaalGroup()) {
                Prefs.put(TAAL, toSelect.getTaalGroup().getDisplayName());
                taalTopic.onNext(toSelect.getTaalGroup());
            } else if (old.getTaal() != toSelect.getTaal()) {
                Prefs.put(TAAL_STYLE, toSelect.getTaal().getDisplayName());
                taalStyleTopic.onNext(toSelect.getTaal());
            }
            // A bpm change goes through setBpm, so it is clamped, stored and published like any
            // other.
            final int oldBpm = old.getBpm();
            final int newBpm = toSelect.getBpm();
            if (oldBpm != newBpm) {
                setBpm(newBpm);
            }
        }
        if (wasPlaying) {
            play();
        }
        return true;
    }

    public boolean setBpm(int bpm) {
        // The range runs from 0 to TempoCategory.getMax(): with a max of 240, a request for 300
        // becomes 240 and one for -5 becomes 0.
        bpm = Math.max(0, Math.min(TempoCategory.getMax(), bpm));
        // With nothing stored the old value counts as 0, unlike getBpm's 100, so a first call with
        // a positive bpm always stores and publishes.
        int oldBpm = 0;
        if (Prefs.containsKey(BPM)) {
            oldBpm = Prefs.get(BPM);
        }
        if (oldBpm == bpm) {
            return false;
        }
        Timber.tag("audio").d("AudioMixer: BPM: old: %d, new: %d",oldBpm, bpm);
        // The audio for the old bpm is looked up before the new value is stored, so the two can be
        // compared below.
        final TaalAudio currentTaalAudio = current.getTaal().getTaalAudio(oldBpm);
        Prefs.put(BPM, bpm);
        bpmTopic.onNext(bpm);
        current.setBpm(bpm);
        // When the new bpm maps to the same audio object, only the speed changes. A bpm of 0 or a
        // different audio file goes through refresh.
        if (bpm > 0 && currentTaalAudio == current.getTaal().getTaalAudio(bpm)) {
            setSpeed(current.getPlaybackSpeed());
        } else {
            refresh();
        }
        return true;
    }

    public void log(final String message, final Object ... formatArgs) {
        Timber.tag("audio").d(message, formatArgs);
    }

    /**
     * Immutable pair of the cue's index prefix and bol text, published on bolTopic.
     */
    public static final class BolDisplay {
        public final String index;
        public final String text;

        public BolDisplay(final String index, final String text) {
            this.index = index;
            this.text = text;
        }
    }
}
