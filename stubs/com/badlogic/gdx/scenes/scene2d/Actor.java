// Stand-in for libGDX (old API): a scene graph node with position, size, scale, rotation, colour and
// actions; nothing is drawn.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public abstract class Actor {
	public final String name;
	public float x, y, width, height, originX, originY, rotation;
	public float scaleX = 1, scaleY = 1;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean touchable = true;
	public Group parent;
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private boolean markedToRemove;

	public Actor(String name) {
		this.name = name;
	}

	public void act(float delta) {
		// A completion listener may add or clear actions meanwhile.
		for (Action action : actions.toArray(new Action[0])) {
			if (actions.contains(action) && action.step(delta))
				actions.remove(action);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/** Returns the actor at this point, given in the actor's coordinates, or null. */
	public Actor hit(float x, float y) {
		return x >= 0 && y >= 0 && x < width && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	public void remove() {
		if (parent != null)
			parent.removeActor(this);
	}

	/** A marked actor is dropped by its parent on the parent's next act. */
	public void markToRemove(boolean remove) {
		markedToRemove = remove;
	}

	public boolean isMarkedToRemove() {
		return markedToRemove;
	}
}
