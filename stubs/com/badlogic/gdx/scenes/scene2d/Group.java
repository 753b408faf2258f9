// Stand-in for libGDX (old API): an actor holding children, acted and drawn in the order they were
// added; touches go to the last added child that is hit, in its coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.HashMap;

public class Group extends Actor {
	private final ArrayList<Actor> children = new ArrayList<Actor>();
	private final HashMap<Integer, Actor> touched = new HashMap<Integer, Actor>();

	public Group() {
		this(null);
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor))
			actor.parent = null;
	}

	public void clear() {
		for (Actor child : children)
			child.parent = null;
		children.clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0])) {
			if (child.parent != this)
				continue;
			if (child.isMarkedToRemove())
				removeActor(child);
			else
				child.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children.toArray(new Actor[0]))
			child.draw(batch, parentAlpha * color.a);
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			// Only subtracts the child's position, while libGDX also undoes the child's scale and
			// rotation.
			Actor hit = child.touchable ? child.hit(x - child.x, y - child.y) : null;
			if (hit != null)
				return hit;
		}
		return null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			float childX = x - child.x, childY = y - child.y;
			if (child.touchable && child.hit(childX, childY) != null && child.touchDown(childX, childY, pointer)) {
				touched.put(pointer, child);
				return true;
			}
		}
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor child = touched.remove(pointer);
		if (child != null)
			child.touchUp(x - child.x, y - child.y, pointer);
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		Actor child = touched.get(pointer);
		if (child != null)
			child.touchDragged(x - child.x, y - child.y, pointer);
	}
}
