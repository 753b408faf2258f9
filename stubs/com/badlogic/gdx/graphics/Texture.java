// Stand-in for libGDX (old API): an image file whose size is read from its PNG header; nothing is uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	public enum TextureFilter {
		Nearest, Linear
	}

	private final int width;
	private final int height;

	public Texture(String internalPath) {
		this(Gdx.files.internal(internalPath));
	}

	public Texture(FileHandle file) {
		// Reads only the PNG header's size, while libGDX decodes the whole image and uploads it.
		try (DataInputStream in = new DataInputStream(file.read())) {
			in.skipBytes(16); // signature, IHDR length and type
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load " + file.path(), e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void dispose() {
	}
}
