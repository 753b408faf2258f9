// Stand-in for libGDX (old API): screen size and frame time, kept by the backend.
package com.badlogic.gdx;

public final class Graphics {
	public int width;
	public int height;
	public float deltaTime;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getDeltaTime() {
		return deltaTime;
	}
}
