// Stand-in for libGDX (old API): the fade that FadeIn and FadeOut share.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.AnimationAction;

abstract class FadeTo extends AnimationAction {
	private final float end;
	private float start;

	FadeTo(float end, float duration) {
		this.end = end;
		this.duration = duration;
	}

	@Override
	protected void begin() {
		start = target.color.a;
	}

	@Override
	protected void update(float progress) {
		target.color.a = start + (end - start) * progress;
	}
}
