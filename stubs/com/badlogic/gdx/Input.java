// Stand-in for libGDX (old API): holds the input processor that the backend feeds.
package com.badlogic.gdx;

public final class Input {
	public static final class Keys {
		public static final int BACK = 4; // Android's KEYCODE_BACK
	}

	private InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
