// Stand-in for libGDX (old API): music that keeps its playing, looping and volume state, silently.
package com.badlogic.gdx.audio;

public class Music {
	private boolean playing;
	private boolean looping;
	private float volume = 1;

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void dispose() {
		playing = false;
	}
}
