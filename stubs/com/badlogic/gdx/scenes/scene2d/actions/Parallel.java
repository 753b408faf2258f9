// Stand-in for libGDX (old API): runs actions together until all have ended.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Parallel extends Action {
	private Action[] actions;

	public static Parallel $(Action... actions) {
		Parallel parallel = new Parallel();
		parallel.actions = actions;
		return parallel;
	}

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		for (Action action : actions)
			action.setTarget(target);
	}

	@Override
	public void act(float delta) {
		for (Action action : actions) {
			if (!action.isDone())
				action.step(delta);
		}
	}

	@Override
	public boolean isDone() {
		for (Action action : actions) {
			if (!action.isDone())
				return false;
		}
		return true;
	}
}
