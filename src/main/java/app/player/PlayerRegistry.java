/*
 * Holds static, process-wide player state: the registered players, a synced scale preference, a
 * frequency topic and an AudioManager field.
 */
package app.player;

import android.media.AudioManager;

import app.prefs.PrefKey;

import com.alsavik.model.MusicalScale;

import events.pubsub.Topic;

import java.util.ArrayList;
import java.util.List;

public class PlayerRegistry {

    public static final PrefKey<MusicalScale> scaleSetting = new PrefKey<>("scale", MusicalScale.class, true, "synced");
    public static final Topic<Float> frequencyTopic = new Topic<Float>();

    public static AudioManager audioManager;

    public static final List<BasePlayer> players = new ArrayList<>();

    public static void applyPitch(float pitch) {
        // Zero or negative pitch is ignored. Otherwise each registered player gets setPitch in
        // list order.
        if (pitch <= 0) return;
        for (BasePlayer player : players) {
            player.setPitch(pitch);
        }
    }
}
