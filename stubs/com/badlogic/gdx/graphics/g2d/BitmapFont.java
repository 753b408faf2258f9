// Stand-in for libGDX (old API): reads a .fnt file's line height and character advances so text can be
// measured; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
	private final HashMap<Integer, Integer> advances = new HashMap<Integer, Integer>();
	private int lineHeight;
	private float scale = 1;
	private final TextureRegion region;

	/**
	 * flip is ignored here, while libGDX uses it to lay glyphs out for a y-down camera.
	 */
	public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
		this.region = region;
		for (String line : fontFile.readString().split("\n")) {
			if (line.startsWith("common "))
				lineHeight = value(line, "lineHeight");
			else if (line.startsWith("char "))
				advances.put(value(line, "id"), value(line, "xadvance"));
		}
	}

	private static int value(String line, String key) {
		Matcher m = Pattern.compile("\\b" + key + "=(-?\\d+)").matcher(line);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getLineHeight() {
		return lineHeight * scale;
	}

	/**
	 * Sums advances only, skipping kerning, unlike libGDX; characters missing from the file add
	 * zero.
	 */
	public float getTextWidth(CharSequence text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			Integer advance = advances.get((int) text.charAt(i));
			width += advance == null ? 0 : advance;
		}
		return width * scale;
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void dispose() {
	}
}
