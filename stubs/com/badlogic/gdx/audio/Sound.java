// Stand-in for libGDX (old API): a sound effect that counts its plays, silently.
package com.badlogic.gdx.audio;

public class Sound {
	public int plays;

	public void play() {
		plays++;
	}

	/**
	 * Frees nothing here, unlike libGDX, whose dispose releases the sound.
	 */
	public void dispose() {
	}
}
