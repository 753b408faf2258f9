/*
 * Handles Yes in the quit dialog: it releases the game's textures, fonts, music and sounds, then
 * finishes the activity. It runs on the UI thread as a dialog click and reaches the game state
 * through the dialog task, the handler and the activity.
 */
package com.gartevik.fluffy;

import android.content.DialogInterface;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.gartevik.fluffy.manager.FontManager;
import com.gartevik.fluffy.manager.MusicManager;
import com.gartevik.fluffy.manager.SoundManager;
import com.gartevik.fluffy.manager.TextureAssets;

final class QuitYesListener implements DialogInterface.OnClickListener {
	final ShowQuitDialogTask quitDialogTask;

	QuitYesListener(final ShowQuitDialogTask quitDialogTask_) {
		this.quitDialogTask = quitDialogTask_;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		TextureAssets gameState = quitDialogTask.handler.activity.gameListener.gameState;

		gameState.reloadButton = null;
		gameState.homeButton = null;
		gameState.menuButton = null;
		gameState.closeButton = null;

		// Each region's texture is disposed before the map is cleared, since clearing only drops
		// the references.
		for (String name : gameState.fluffRegions.keySet()) {
			final TextureAtlas.AtlasRegion region = gameState.fluffRegions.get(name);
			region.getTexture().dispose();
		}
		gameState.fluffRegions.clear();
		gameState.playButton = null;
		gameState.soundOnButton = null;
		gameState.soundOffButton = null;
		gameState.atlas = null;

		FontManager.getInstance().dispose();

		// Tear down Audio
		if (quitDialogTask.handler.activity.gameListener.backgroundMusic != null) {
			// stop and dispose sit in separate try blocks, so a failing stop does not skip
			// dispose; both failures are ignored.
			try {
				quitDialogTask.handler.activity.gameListener.backgroundMusic
						.stop();
			} catch (Exception ex) {

			}

			try {
				quitDialogTask.handler.activity.gameListener.backgroundMusic
						.dispose();
			} catch (Exception ex) {
			}
		}

		SoundManager.getInstance().dispose();
		MusicManager.getInstance().release();

		// finish comes last, after every resource release above has been attempted.
		quitDialogTask.handler.activity.finish();
	}
}
