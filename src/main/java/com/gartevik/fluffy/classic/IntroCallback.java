/*
 * Runs when the intro timer expires and installs fresh TextureAssets as game.gameState before it
 * builds MenuScreen, because that constructor reads its textures from game.gameState.
 */
package com.gartevik.fluffy.classic;

import com.gartevik.fluffy.manager.TextureAssets;
import com.gartevik.fluffy.timer.Callback;

final class IntroCallback implements Callback {
	final IntroScreen screen;

	IntroCallback(IntroScreen screen1) {
		screen = screen1;
	}

	@Override
	public final void fire() {
		screen.game.gameState = new TextureAssets();
		screen.game.setScreen(new MenuScreen(screen.game));
	}

}
