// Stand-in for libGDX (old API): something an actor does over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	private OnActionCompleted listener;

	public void setTarget(Actor target) {
		this.target = target;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	/** Acts once; when that ends the action, tells its listener and returns true. */
	public final boolean step(float delta) {
		act(delta);
		if (!isDone())
			return false;
		if (listener != null)
			listener.completed(this);
		return true;
	}
}
