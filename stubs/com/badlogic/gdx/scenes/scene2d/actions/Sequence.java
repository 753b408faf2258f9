// Stand-in for libGDX (old API): runs actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Sequence extends ActionGroup {
	private int current;

	public static Sequence $(Action... actions) {
		Sequence sequence = new Sequence();
		sequence.actions = actions;
		return sequence;
	}

	@Override
	public void act(float delta) {
		if (current < actions.length && actions[current].step(delta))
			current++;
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}
}
