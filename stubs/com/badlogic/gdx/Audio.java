// Stand-in for libGDX (old API): makes Music and Sound for asset files; nothing is played aloud.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Audio {
	public Music newMusic(FileHandle file) {
		check(file);
		return new Music();
	}

	public Sound newSound(FileHandle file) {
		check(file);
		return new Sound();
	}

	private static void check(FileHandle file) {
		if (!file.exists())
			throw new GdxRuntimeException("Couldn't load audio file " + file.path(), null);
	}
}
