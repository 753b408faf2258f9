/*
 * Plays the SDK's short sound from one static SoundPool that allows a single stream on the music
 * stream. The first call only starts loading the raw resource, and the load callback plays it once
 * it is ready; later calls play the stored sample id directly.
 */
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
			// Loading is asynchronous: the first sound plays once it is loaded.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				public void onLoadComplete(final SoundPool pool, final int sampleId, final int status) {
					pool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
				}
			});
			// soundId is set as soon as loading starts, so only the first call ever loads.
			soundId = soundPool.load(appContext,
					ResourceLookup.getRawId("gdk_plip", appContext), 1);
			return;
		}
		soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
