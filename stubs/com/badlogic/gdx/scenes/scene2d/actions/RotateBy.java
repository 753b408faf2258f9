// Stand-in for libGDX (old API): turns the target by the given degrees.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class RotateBy extends AnimationAction {
	private float start, amount;

	public static RotateBy $(float rotation, float duration) {
		RotateBy action = new RotateBy();
		action.amount = rotation;
		action.duration = duration;
		return action;
	}

	@Override
	protected void begin() {
		start = target.rotation;
	}

	@Override
	protected void update(float progress) {
		target.rotation = start + amount * progress;
	}
}
