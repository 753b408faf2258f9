// Stand-in for libGDX (old API): fades the target out to zero alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends FadeTo {
	private FadeOut(float duration) {
		super(0, duration);
	}

	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}
}
