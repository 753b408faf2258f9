// Stand-in for libGDX (old API): reads a pack file's page image and its regions' names, positions and sizes.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class TextureAtlas {
	public static class AtlasRegion extends TextureRegion {
		AtlasRegion(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
		}
	}

	private final HashMap<String, AtlasRegion> regions = new HashMap<String, AtlasRegion>();

	public TextureAtlas(FileHandle packFile) {
		Texture page = null;
		String name = null;
		int x = 0, y = 0;
		for (String line : packFile.readString().split("\n")) {
			line = line.trim();
			if (line.isEmpty()) {
				page = null; // a blank line starts the next page
			} else if (page == null) {
				page = new Texture(packFile.sibling(line));
			} else if (!line.contains(":")) {
				name = line;
			} else if (line.startsWith("xy:") || line.startsWith("size:")) {
				String[] pair = line.substring(line.indexOf(':') + 1).split(",");
				int a = Integer.parseInt(pair[0].trim()), b = Integer.parseInt(pair[1].trim());
				if (line.startsWith("xy:")) {
					x = a;
					y = b;
				} else {
					regions.put(name, new AtlasRegion(page, x, y, a, b));
				}
			}
		}
	}

	public AtlasRegion findRegion(String name) {
		return regions.get(name);
	}
}
