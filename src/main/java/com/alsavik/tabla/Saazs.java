/*
 * Holds the single Tabla player and the tuning state. init registers the player with
 * PlayerRegistry, gets the audio service, repairs a missing or out-of-range stored scale and
 * applies pitch. Frequency is kept in the synced FREQUENCY preference, and every pitch is that
 * frequency divided by A3#'s. changeScale and setCurrentFrequency update the preference, the pitch
 * and the frequency topic together.
 */
package com.alsavik.tabla;

import android.content.Context;
import android.media.AudioManager;

import app.player.PlayerRegistry;
import app.prefs.PrefKey;
import app.prefs.Prefs;
import app.prefs.PrefsStore;

import com.alsavik.model.MusicalScale;

public class Saazs {
    public static final Tabla TABLA = new Tabla();

    public static final PrefKey<Float> FREQUENCY =
            new PrefKey<>("frequency", Float.class, true, "synced");

    /**
     * A null scale changes nothing; a frequency of exactly 0f means the scale's own frequency is
     * used.
     */
    public static void changeScale(MusicalScale scale, float frequency) {
        if (scale == null) {
            return;
        }

        Prefs.put(PlayerRegistry.scaleSetting, scale);
        setCurrentFrequency(frequency == 0f ? scale.getFrequency() : frequency);

        AnalyticsUtils.sendScaleChangeEvent(scale);
    }

    public static float getCurrentFrequency() {
        PrefsStore store = Prefs.getStore(FREQUENCY);
        // Reads through the key's store and returns 1f when no frequency has been saved yet.
        return store.containsKey(FREQUENCY) ? store.get(FREQUENCY) : 1f;
    }

    public static void init() {
        PlayerRegistry.players.add(TABLA);
        PlayerRegistry.audioManager = (AudioManager) Prefs.context.getSystemService(Context.AUDIO_SERVICE);

        MusicalScale currentScale = Prefs.get(PlayerRegistry.scaleSetting);
        float frequency = 1;
        float baseFrequency = 1;
        // With no stored scale, A3# is saved and both frequencies are equal, so pitch starts at
        // 1.0.
        if (currentScale == null) {
            Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.A3_SHARP);
            frequency = MusicalScale.A3_SHARP.getFrequency();
            baseFrequency = MusicalScale.A3_SHARP.getFrequency();
        } else if (currentScale.getIndex() > MusicalScale.getMaxScaleIndex()) {
            Prefs.put(PlayerRegistry.scaleSetting, MusicalScale.E4);
            frequency = MusicalScale.E4.getFrequency();
            baseFrequency = MusicalScale.A3_SHARP.getFrequency();
        }
        else {
            // A saved frequency wins over the scale's own, keeping any custom tuning.
            frequency = Prefs.containsKey(FREQUENCY) ? Prefs.get(FREQUENCY) : currentScale.getFrequency();
            baseFrequency = MusicalScale.A3_SHARP.getFrequency();
        }

        // Pitch is relative to A3#
        float pitch = frequency / baseFrequency;
        PlayerRegistry.applyPitch(pitch);

        // Seeds FREQUENCY with A3#'s frequency when it is absent; that call also reapplies pitch
        // and publishes the frequency.
        if (!Prefs.containsKey(FREQUENCY)) {
            setCurrentFrequency(MusicalScale.A3_SHARP.getFrequency());
        }
    }

    public static void setCurrentFrequency(float frequency) {
        // Nothing to do when the stored frequency is already this value
        if (Prefs.containsKey(FREQUENCY)
                && Math.abs(Prefs.get(FREQUENCY) - frequency) < 0.0001f) {
            return;
        }

        Prefs.put(FREQUENCY, frequency);
        // Pitch is this frequency over A3#'s: a frequency twice A3#'s plays at pitch 2.0.
        float pitch = frequency / MusicalScale.A3_SHARP.getFrequency();
        PlayerRegistry.applyPitch(pitch);
        PlayerRegistry.frequencyTopic.publish(frequency);
    }
}
