// Stand-in for libGDX (old API): the GL calls the game makes; nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GLCommon {
	default void glClearColor(float red, float green, float blue, float alpha) {
	}

	/**
	 * Empty here, while libGDX clears the buffers named by the mask.
	 */
	default void glClear(int mask) {
	}
}
