/*
 * Drives MainActivity through its controls and checks what reaches Prefs, the topics, the recorded
 * analytics and the player: the stored taal, tempo and volume restored at launch, picking a taal
 * group or style, the tempo bar and bpm buttons, the volume bar, and the play button.
 */
package com.alsavik.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.prefs.Prefs;

import c.e.a.a.c1.f0;
import c.e.a.a.c1.w;
import c.e.a.a.c1.y;

import com.alsavik.tabla.model.TaalGroup;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTestBase {

    @Test
    public void restoresTheStoredTaalTempoAndVolume() {
        Prefs.put(Tabla.TAAL, "Dadra (6)");
        Prefs.put(Tabla.BPM, 120);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);

        final MainActivity activity = launch();

        final Spinner taals = activity.findViewById(R.id.taalSpinner);
        // The spinner lists 22 taal groups.
        assertEquals(22, taals.getAdapter().getCount());
        assertEquals(TaalGroup.DADRA, taals.getSelectedItem());
        assertEquals("Default", ((Spinner) activity.findViewById(R.id.taalStyleSpinner)).getSelectedItem().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.bpm)).getText().toString());
        final SeekBar tempo = activity.findViewById(R.id.seekbarTempo);
        // The bar's progress is the bpm itself; its max of 400 is DRUT's 200 bpm doubled.
        assertEquals(120, tempo.getProgress());
        assertEquals(400, tempo.getMax());
        final SeekBar volume = activity.findViewById(R.id.volume_seekbar);
        // The volume bar starts at the stream volume set above.
        assertEquals(7, volume.getProgress());
        assertEquals(15, volume.getMax());
        // While stopped the button shows the play image.
        assertEquals(R.drawable.play_button, shadowOf(((ImageView) activity.findViewById(R.id.tablaPlayPauseButton))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickingATaalGroupStoresItAndRestartsPlay() {
        final MainActivity activity = launch();
        // The topic only replays values published after this subscription, so launch-time values
        // are not seen.
        final TestObserver<TaalGroup> taals = Saazs.TABLA.taalTopic.test();
        // Playing first lets the test check that a new group restarts play.
        activity.findViewById(R.id.tablaPlayPauseButton).performClick();

        final Spinner spinner = activity.findViewById(R.id.taalSpinner);
        spinner.setSelection(TaalGroup.all.indexOf(TaalGroup.KEHERVA));
        // The spinner's selection listener runs from the main looper, so it must be idled.
        idle();

        // The group is stored by its display name.
        assertEquals("Keherva (8)", Prefs.get(Tabla.TAAL));
        taals.assertValue(TaalGroup.KEHERVA);
        // Keherva has one style, so the style spinner holds just that.
        assertEquals(TaalGroup.KEHERVA.getStyles(), java.util.Collections.singletonList(
                ((Spinner) activity.findViewById(R.id.taalStyleSpinner)).getSelectedItem()));
        assertTrue(Saazs.TABLA.isPlaying());
        final w source = (w) Saazs.TABLA.player.y;
        // The first source is the taal's 100 bpm recording.
        assertEquals("asset:///audio/taals/keherva/taal_keherva_100bpm.ogg", ((y) source.sources[0]).uri.toString());
        // The second source is the subtitle file Taal.getSrtFilePath writes, named "taal_" plus
        // the recording's file name plus ".srt".
        assertTrue(((f0) source.sources[1]).uri.getPath().endsWith("taal_keherva_100bpm.ogg.srt"));
    }

    @Test
    public void pickingAStyleStoresItsName() {
        final MainActivity activity = launch();
        final TestObserver<Boolean> clicks = AppKeys.USER_CLICKED_TOPIC.test();

        ((Spinner) activity.findViewById(R.id.taalSpinner)).setSelection(TaalGroup.all.indexOf(TaalGroup.CHAUTAAL));
        idle();

        assertEquals("Basic", Prefs.get(Tabla.TAAL_STYLE));
        // The style change also publishes true on the user-click topic.
        assertTrue(clicks.values().contains(true));
    }

    @Test
    public void tempoBarAndButtonsSetTheBpm() {
        final MainActivity activity = launch();
        final TextView bpm = activity.findViewById(R.id.bpm);
        final SeekBar bar = activity.findViewById(R.id.seekbarTempo);

        // drag sets the progress and calls the listener with fromUser true, as a finger would.
        drag(bar, 150);
        idle();
        assertEquals(150, (int) Prefs.get(Tabla.BPM));
        assertEquals("150", bpm.getText().toString());

        final int[] buttons = {R.id.bpmMultiplyByTwoButton, R.id.bpmMultiplyByTwoButton, R.id.bpmDivideByTwoButton,
                R.id.bpmPlusFiveButton, R.id.bpmMinusOneButton, R.id.bpmPlusOneButton, R.id.bpmMinusFiveButton};
        final String[] labels = {"*2", "*2", "/2", "+5", "-1", "+1", "-5"};
        // From 150: ×2 gives 300, ×2 again gives 600, held at the 400 maximum, /2 gives 200, then
        // +5, -1, +1 and -5 give 205, 204, 205 and 200.
        final int[] bpms = {300, 400, 200, 205, 204, 205, 200};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            // Each button sends a TEMPO_CHANGE event naming its label.
            assertEquals(labels[i], lastEvent("TEMPO_CHANGE", "button"));
            assertEquals(bpms[i], (int) Prefs.get(Tabla.BPM));
            assertEquals(bpms[i], bar.getProgress());
            assertEquals(String.valueOf(bpms[i]), bpm.getText().toString());
        }
    }

    @Test
    public void volumeBarSetsThePlayerVolume() {
        final MainActivity activity = launch();
        final TestObserver<Float> volumes = Saazs.TABLA.volumeTopic.test();

        // Step 6 of the 15-step bar is the volume 6 / 15 = 0.4.
        drag(activity.findViewById(R.id.volume_seekbar), 6);

        assertEquals(0.4f, Saazs.TABLA.player.x, 0.0001f);
        assertEquals(0.4f, Prefs.get(Saazs.TABLA.volumeKey), 0.0001f);
        // The volume is stored under TABLA_VOLUME.
        assertEquals("TABLA_VOLUME", Saazs.TABLA.volumeKey.key);
        // assertValue checks that exactly one value, 0.4, was published.
        volumes.assertValue(0.4f);
    }

    @Test
    public void playImageStartsAndStopsThePlayer() {
        // 120 bpm is stored first so the played speed can be checked.
        Prefs.put(Tabla.BPM, 120);
        final MainActivity activity = launch();
        final ImageView play = activity.findViewById(R.id.tablaPlayPauseButton);

        play.performClick();

        assertTrue(Saazs.TABLA.isPlaying());
        assertEquals(R.drawable.stop_button, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Starting play sends a PLAYING status event.
        assertEquals("PLAYING", lastEvent("PLAY_STATUS_CHANGED", "status"));
        assertTrue(Saazs.TABLA.player.e());
        assertEquals(1, Saazs.TABLA.player.c_4.l);
        // The expected 1.2 is 120 bpm over the 100 bpm of the recording played.
        assertEquals(1.2f, Saazs.TABLA.player.l().a, 0.0001f);
        final w source = (w) Saazs.TABLA.player.y;
        assertEquals("asset:///audio/taals/teentaal/taal_teentaal_100bpm.ogg", ((y) source.sources[0]).uri.toString());
        // The subtitle source carries SubRip's MIME type.
        assertEquals("application/x-subrip", ((f0) source.sources[1]).format.sampleMimeType);

        // A second click on the same image stops play.
        play.performClick();

        assertFalse(Saazs.TABLA.isPlaying());
        assertEquals(R.drawable.play_button, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals("STOPPED", lastEvent("PLAY_STATUS_CHANGED", "status"));
    }
}
