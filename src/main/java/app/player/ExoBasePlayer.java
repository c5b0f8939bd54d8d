/*
 * Wraps one r0 per player, built on the calling thread's Looper or on the main Looper when that
 * thread has none, and restores the saved volume into it. Volume set through setScaledVolume is
 * stored in preferences, passed to r0 and published on volumeTopic. Speed and pitch are cached in
 * the two float fields and forwarded only when they are positive and have changed. Subclasses
 * supply the media source, recalculatePlaybackParameters and startSounds.
 */
package app.player;

import android.os.Looper;

import app.prefs.Prefs;

import c.e.a.a.c1.y;
import c.e.a.a.g1.o;
import c.e.a.a.g1.q;
import c.e.a.a.j0;
import c.e.a.a.r0;
import c.e.a.a.t;
import c.e.a.a.v;

public abstract class ExoBasePlayer extends BasePlayer {

    public static y.a_2 emsFactory;
    public float currentPlayerPitch = 1.0f;
    public float currentPlayerSpeed = 1.0f;
    public final r0 player;

	public ExoBasePlayer(String playerName) {
		super(playerName);
        this.player = new r0(Prefs.context,
                new v(Prefs.context), new c.e.a.a.e1.c_2(Prefs.context),
                new t(), o.a(Prefs.context),
                new c.e.a.a.u0.a_2(c.e.a.a.h1.f_2.a),
                c.e.a.a.h1.f_2.a, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // Restore the saved volume, if any.
        if (Prefs.containsKey(volumeKey)) {
            player.a(Prefs.get(volumeKey));
        }
	}

	// Lazily creates the media source factory shared by all players.
	public static y.a_2 getMediaSourceFactory() {
        if (emsFactory == null) {
            q dataSourceFactory = new q(Prefs.context, "alsavik");
            emsFactory = new y.a_2(dataSourceFactory, new c.e.a.a.z0.f_2());
        }
        return emsFactory;
    }

	public abstract c.e.a.a.c1.t getMediaSource();

	private float getVolume() {
		return player.x;
	}

	private void setVolume(float volume) {
        // Values within 0.0001 of the current one are skipped, so an unchanged volume causes no
        // preference write and no volumeTopic event.
        if (Math.abs(player.x - volume) < 0.0001F) return;
        Prefs.put(volumeKey, volume);
        player.a(volume);
        volumeTopic.publish(volume);
	}

    public void connectMediaSession(c.e.a.a.y0.a.a_2 mediaSession) {
        mediaSession.a(player);
    }

    public j0 getPlaybackParameters() {
        return player.l();
    }

    public float getSpeed() {
        return player.l().a;
    }

    @Override
    public abstract void startSounds();

    public abstract j0 recalculatePlaybackParameters();

    @Override
    public void setPitch(float newPitch) {
        j0 oldParams = getPlaybackParameters();
        j0 newParams = new j0(oldParams.a, newPitch, false);
        setPlaybackParameters(newParams);
    }

    // Return true if the playback parameters were changed.
    public synchronized boolean setPlaybackParameters(j0 newParams) {
        if (newParams.b <= 0 || newParams.a <= 0) return false;
        // The first field is compared with the cached speed and the second with the cached pitch.
        // For example, with both cached at 1.0, new j0(1.00005f, 1.0f, false) counts as unchanged
        // and returns false.
        if ((Math.abs(currentPlayerPitch - newParams.b) < 0.0001F) && (Math.abs(currentPlayerSpeed - newParams.a) < 0.0001F)) {
            return false;
        }
        currentPlayerSpeed = newParams.a;
        currentPlayerPitch = newParams.b;
        player.a(newParams);
        return true;
    }

    @Override
    public void setScaledVolume(int currentVolume, int maxVolume) {
		// Converts to a fraction, for example 7 of 10 gives 0.7. A maxVolume of 0 yields infinity
		// or NaN in float division rather than an exception.
		setVolume(currentVolume / (float) maxVolume);
	}

    public boolean setSpeed(float newSpeed) {
        if (newSpeed <= 0) {
            // A speed of zero or below only sets and publishes PAUSED. It neither calls stopSounds
            // nor changes the parameters, and it returns false.
            setPlayStatus(PlayStatus.PAUSED);
            return false;
        }
        if (Math.abs(newSpeed - currentPlayerSpeed) < 0.0001F) return false;
        return setPlaybackParameters(new j0(newSpeed, currentPlayerPitch, false));
    }

    @Override
    public void stopSounds() {
		player.a(false);
	}

    @Override
    public int getScaledVolume(int maxVolume) {
        // The cast truncates, so a volume of 0.75 with maxVolume 10 gives 7.
        return (int)(getVolume() * maxVolume);
    }
}
