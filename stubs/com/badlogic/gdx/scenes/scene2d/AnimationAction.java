// Stand-in for libGDX (old API): an action that moves its target from the values it has when the
// action starts to an end over a duration.
package com.badlogic.gdx.scenes.scene2d;

public abstract class AnimationAction extends Action {
	protected float duration;
	private float taken;
	private boolean started;

	protected abstract void begin();

	protected abstract void update(float progress);

	@Override
	public void act(float delta) {
		if (!started) {
			started = true;
			begin();
		}
		taken = Math.min(duration, taken + delta);
		// Always linear here, while libGDX applies the action's interpolator when it has one.
		update(duration == 0 ? 1 : taken / duration);
	}

	@Override
	public boolean isDone() {
		return taken >= duration;
	}
}
