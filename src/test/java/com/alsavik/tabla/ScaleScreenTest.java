/*
 * Drives the scale screen of a launched MainActivity: each test clicks the scale or pitch buttons
 * or drags the pitch bar, usually calls idle() before checking, and then compares the stored scale
 * and frequency, the tabla player's pitch ratio, the last logged scale event and the texts shown.
 */
package com.alsavik.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.SeekBar;
import android.widget.TextView;

import app.player.PlayerRegistry;
import app.prefs.Prefs;

import com.alsavik.model.MusicalScale;

import org.junit.Test;

public class ScaleScreenTest extends AppTestBase {

    /**
     * Casts the view found by id to TextView, so the id must name one.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scaleButtonsChangeTheScaleFrequencyAndPitch() {
        final MainActivity activity = launch();
        // The default scale A3# shows only its letter and sign here; the octave has its own view.
        assertEquals("A#", text(activity, R.id.scale_name_tv));

        activity.findViewById(R.id.scale_up_button).performClick();
        idle();

        assertEquals(MusicalScale.B3, Prefs.get(PlayerRegistry.scaleSetting));
        assertEquals(246.94f, Prefs.get(Saazs.FREQUENCY), 0.0001f);
        // The pitch is the new frequency over A3#'s 233.08 Hz: 246.94 / 233.08 ≈ 1.0595, one
        // semitone up.
        assertEquals(246.94f / 233.08f, Saazs.TABLA.player.l().b, 0.0001f);
        assertEquals("B3", lastEvent("SCALE_CHANGED", "scale"));
        assertEquals("B", text(activity, R.id.scale_name_tv));
        assertEquals("3", text(activity, R.id.scale_number_tv));
        assertEquals("246.94", text(activity, R.id.note_frequency_tv));
        assertEquals("0.0", text(activity, R.id.note_frequency_offset_tv));

        activity.findViewById(R.id.scale_down_button).performClick();
        idle();
        assertEquals(MusicalScale.A3_SHARP, Prefs.get(PlayerRegistry.scaleSetting));
    }

    @Test
    public void pitchBarAndButtonsTuneTheFrequency() {
        final MainActivity activity = launch();
        final SeekBar bar = activity.findViewById(R.id.pitch_seekbar);
        // From A3 (220 Hz) below A3# to B3 (246.94 Hz) above it, in tenths of a hertz.
        assertEquals(269, bar.getMax());
        // 233.08 Hz lies 13.08 Hz, or 130.8 tenths, above 220 Hz, which the bar shows as 131.
        assertEquals(131, bar.getProgress());

        // Progress 100 is 220 Hz plus 100 tenths, so 230 Hz.
        drag(bar, 100);
        idle();
        assertEquals(230f, Prefs.get(Saazs.FREQUENCY), 0.0001f);
        assertEquals(230f / 233.08f, Saazs.TABLA.player.l().b, 0.0001f);
        assertEquals("230.00", text(activity, R.id.note_frequency_tv));
        assertEquals("-3.0", text(activity, R.id.note_frequency_offset_tv));

        // Each pitch button moves the frequency by one tenth of a hertz.
        activity.findViewById(R.id.pitch_up_button).performClick();
        idle();
        assertEquals(230.1f, Prefs.get(Saazs.FREQUENCY), 0.0001f);
        activity.findViewById(R.id.pitch_down_button).performClick();
        activity.findViewById(R.id.pitch_down_button).performClick();
        idle();
        assertEquals(229.9f, Prefs.get(Saazs.FREQUENCY), 0.0001f);
        // 229.9 Hz is 99 tenths above 220 Hz, so the buttons move the bar too.
        assertEquals(99, bar.getProgress());
    }

    @Test
    public void scaleButtonsStopAtTheEndsOfTheRange() {
        // E4 is the top of the range, so the up click leaves it as it is.
        Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.E4);
        MainActivity activity = launch();
        activity.findViewById(R.id.scale_up_button).performClick();
        assertEquals(MusicalScale.E4, Prefs.get(PlayerRegistry.scaleSetting));

        Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.A2);
        activity = launch();
        activity.findViewById(R.id.scale_down_button).performClick();
        assertEquals(MusicalScale.A2, Prefs.get(PlayerRegistry.scaleSetting));
        // The refused click at the bottom logs no scale change event.
        assertNull(lastEvent("SCALE_CHANGED", "scale"));
        // A2 has no lower note: the bar starts at A2 itself.
        assertEquals(65, ((SeekBar) activity.findViewById(R.id.pitch_seekbar)).getMax());
    }
}
