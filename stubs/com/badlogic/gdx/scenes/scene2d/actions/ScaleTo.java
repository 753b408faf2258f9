// Stand-in for libGDX (old API): scales the target to the given scale.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class ScaleTo extends AnimationAction {
	private float startX, startY, endX, endY;

	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		ScaleTo action = new ScaleTo();
		action.endX = scaleX;
		action.endY = scaleY;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	protected void update(float progress) {
		target.scaleX = startX + (endX - startX) * progress;
		target.scaleY = startY + (endY - startY) * progress;
	}
}
