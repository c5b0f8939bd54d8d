/*
 * Tracks a named player's status among STOPPED, PLAYING and PAUSED, publishing every change on
 * playTopic, and gives each player its own volume preference key. Subclasses supply starting and
 * stopping sounds, pitch and scaled volume. pausePlayer acts only from PLAYING and resumePlayer
 * only from PAUSED, while play and stop act from any status.
 */
package app.player;

import app.prefs.PrefKey;

import events.pubsub.Topic;

public abstract class BasePlayer {

	public PlayStatus playStatus = PlayStatus.STOPPED;

    public final Topic<PlayStatus> playTopic = new Topic<PlayStatus>();
    public final Topic<Float> volumeTopic = new Topic<Float>();

	public final String name;
	public final PrefKey<Float> volumeKey;

	public BasePlayer(String name) {
		super();
		this.name = name;
		// The key is the name plus "_VOLUME", so a player named "drone" stores its volume under
		// "drone_VOLUME", and players with the same name share one stored volume.
		this.volumeKey = new PrefKey<Float>(name + "_VOLUME", Float.class);
	}

    abstract public int getScaledVolume(int maxVolume);

    public PlayStatus getPlayStatus() {
		return playStatus;
	}

	public boolean isPlaying() {
		return getPlayStatus() == PlayStatus.PLAYING;
	}

    public void pausePlayer() {
        if (playStatus == PlayStatus.PLAYING) {
            stopSounds();
            setPlayStatus(PlayStatus.PAUSED);
        }
    }

	public void play() {
		// PLAYING is published before startSounds runs, whereas pausePlayer and stop call
		// stopSounds before publishing their new status.
		setPlayStatus(PlayStatus.PLAYING);
        startSounds();
	}

    public boolean resumePlayer() {
        if (playStatus == PlayStatus.PAUSED) {
            startSounds();
            setPlayStatus(PlayStatus.PLAYING);
            return true;
        }
        // Returns false and changes nothing when the status is STOPPED or PLAYING, so starting
        // from STOPPED needs play.
        return false;
    }
    abstract public void setPitch(float newPitch);

    abstract public void setScaledVolume(int currentVolume, int maxVolume);

    public void setPlayStatus(PlayStatus playStatus) {
		this.playStatus = playStatus;
        playTopic.publish(playStatus);
	}

    public void stop() {
        stopSounds();
        setPlayStatus(PlayStatus.STOPPED);
    }

    abstract public void startSounds();

    abstract public void stopSounds();

    @Override
	public String toString() {
		return name;
	}

	public enum PlayStatus {
		STOPPED, PLAYING, PAUSED
	}
}
