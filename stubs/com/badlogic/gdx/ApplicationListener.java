// Stand-in for libGDX (old API): what the backend calls on the game.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
