// Stand-in for libGDX (old API): what Sequence and Parallel share, actions that act on one target.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

abstract class ActionGroup extends Action {
	Action[] actions;

	@Override
	public void setTarget(Actor target) {
		super.setTarget(target);
		for (Action action : actions)
			action.setTarget(target);
	}
}
