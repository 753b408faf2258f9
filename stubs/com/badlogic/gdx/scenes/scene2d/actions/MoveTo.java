// Stand-in for libGDX (old API): moves the target to the given position.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class MoveTo extends AnimationAction {
	private float startX, startY, endX, endY;

	public static MoveTo $(float x, float y, float duration) {
		MoveTo action = new MoveTo();
		action.endX = x;
		action.endY = y;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	protected void update(float progress) {
		target.x = startX + (endX - startX) * progress;
		target.y = startY + (endY - startY) * progress;
	}
}
