// Stand-in for libGDX (old API): runs actions together until all have ended.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Parallel extends ActionGroup {

	public static Parallel $(Action... actions) {
		Parallel parallel = new Parallel();
		parallel.actions = actions;
		return parallel;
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
