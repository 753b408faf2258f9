// Stand-in for libGDX (old API): waits, then runs an action.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Delay extends Action {
	private Action action;
	private float duration, taken;

	public static Delay $(Action action, float duration) {
		Delay delay = new Delay();
		delay.action = action;
		delay.duration = duration;
		return delay;
	}

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		action.setTarget(target);
	}

	@Override
	public void act(float delta) {
		if (taken < duration)
			taken += delta;
		else
			action.step(delta);
	}

	@Override
	public boolean isDone() {
		return action.isDone();
	}
}
