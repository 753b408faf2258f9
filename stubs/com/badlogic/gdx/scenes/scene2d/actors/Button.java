// Stand-in for libGDX (old API): pressed on touch-down, clicked when released over itself.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	public interface ClickListener {
		void clicked(Button button);
	}

	public TextureRegion unpressedRegion;
	public TextureRegion pressedRegion;
	public boolean pressed;
	public ClickListener clickListener;

	public Button(String name, TextureRegion unpressedRegion, TextureRegion pressedRegion) {
		super(name);
		this.unpressedRegion = unpressedRegion;
		this.pressedRegion = pressedRegion;
		this.width = unpressedRegion.getRegionWidth();
		this.height = unpressedRegion.getRegionHeight();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Presses on any touch-down; unlike libGDX's Button, checks no bounds, takes no focus.
		pressed = true;
		return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		pressed = false;
		if (hit(x, y) != null && clickListener != null)
			clickListener.clicked(this);
	}
}
