/*
 * When the menu's sound button toggles, flips the global sound flag and starts or stops the shared
 * background music to match. It then saves the new flag as SOUND in the FLUFY preferences.
 */
package com.gartevik.fluffy.classic;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.badlogic.gdx.Gdx;
import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.actors.ToggleListener;

final class SoundToggleListener implements ToggleListener {
	final MenuScreen menu;

	SoundToggleListener(MenuScreen menu1) {
		menu = menu1;
	}

	@Override
	public final void onToggle() {
		ScreenScale.soundEnabled = !ScreenScale.soundEnabled;
		if (ScreenScale.soundEnabled) {
			// Music may not exist yet, because sound could have been off when the menu was built,
			// so it is created here as well.
			if (menu.game.backgroundMusic == null) {
				menu.game.backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("audio/bgmusic.mp3"));
			}
			try {
				menu.game.backgroundMusic.play();
				menu.game.backgroundMusic.setLooping(true);
			} catch (Exception e) {

			}
		} else {
			if (menu.game.backgroundMusic != null) {
				try {
					menu.game.backgroundMusic.stop();
				} catch (Exception e) {

				}
			}
		}
		if (menu.game.activity != null) {
			Editor prefs = menu.game.activity.getSharedPreferences("FLUFY", Context.MODE_PRIVATE).edit();
			prefs.putBoolean("SOUND", ScreenScale.soundEnabled);
			// commit writes synchronously, so the setting is stored before onToggle returns.
			prefs.commit();
		}
	}
}
