/*
 * Abstract base for screens: keeps the shared GameWrapper and requires render, pause, resume and
 * dispose from each subclass.
 */
package com.gartevik.fluffy.classic;

import com.gartevik.fluffy.GameWrapper;

public abstract class BaseScreen {

	public GameWrapper game;

	public BaseScreen(final GameWrapper game1) {
		this.game = game1;
	}

	public abstract void render(float delta);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

}
