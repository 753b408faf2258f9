// Stand-in for libGDX (old API): fades the target in to full alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends FadeTo {
	private FadeIn(float duration) {
		super(1, duration);
	}

	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}
}
