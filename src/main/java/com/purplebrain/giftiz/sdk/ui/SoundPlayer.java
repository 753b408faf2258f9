package com.purplebrain.giftiz.sdk.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundPlayer {
	private static SoundPool soundPool;
	private static Integer soundId;

	static {
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	}
	
	public static void playSound(final Context appContext) {
		if (soundId == null) {
			soundId = soundPool.load(appContext,
					ResourceLookup.getRawId("gdk_plip", appContext), 1);
		}
		soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
