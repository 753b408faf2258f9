// Stand-in for libGDX (old API): an actor showing a texture region, sized by it.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	public TextureRegion region;

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		this.width = region.getRegionWidth();
		this.height = region.getRegionHeight();
	}
}
