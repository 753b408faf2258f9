// Stand-in for libGDX (old API): a line of text, sized by its font's metrics.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public final BitmapFont font;
	public String text;

	public Label(String name, BitmapFont font) {
		this(name, font, "");
	}

	public Label(String name, BitmapFont font, String text) {
		super(name);
		this.font = font;
		setText(text);
	}

	public void setText(String text) {
		this.text = text;
		this.width = font.getTextWidth(text);
		this.height = font.getLineHeight();
	}
}
