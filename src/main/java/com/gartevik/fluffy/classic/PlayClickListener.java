/*
 * Play-button listener: hides the extra Android button the menu showed, reports a click event,
 * then replaces the menu with a new GameScreen.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.actors.Button;

final class PlayClickListener implements Button.ClickListener {
	final MenuScreen menu;

	PlayClickListener(MenuScreen menu1) {
		menu = menu1;
	}

	@Override
	public final void clicked(Button button) {
		menu.game.activity.hideGiftizButton();

		menu.game.trackEvent("Clicks", "Button", "Menu");
		menu.game.setScreen(new GameScreen(menu.game));
	}
}
