// Stand-in for libGDX (old API): a rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	private final Texture texture;
	/**
	 * Integer bounds only; libGDX's region also holds UV coordinates.
	 */
	private final int x, y, width, height;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public TextureRegion(TextureRegion region) {
		this(region.texture, region.x, region.y, region.width, region.height);
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionWidth() {
		return width;
	}

	public int getRegionHeight() {
		return height;
	}
}
