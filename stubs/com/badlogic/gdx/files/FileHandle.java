// Stand-in for libGDX (old API): a file among the app's Android assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	private final String path;
	/**
	 * Reads Android assets only; unlike libGDX's FileHandle it has no file type for classpath,
	 * external or absolute files.
	 */
	private final AssetManager assets;

	public FileHandle(String path, AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	public String path() {
		return path;
	}

	public FileHandle sibling(String name) {
		return new FileHandle(path.substring(0, path.lastIndexOf('/') + 1) + name, assets);
	}

	public boolean exists() {
		try {
			read().close();
			return true;
		} catch (IOException | GdxRuntimeException e) {
			return false;
		}
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new GdxRuntimeException("File not found: " + path, e);
		}
	}

	public String readString() {
		try (InputStream in = read()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read " + path, e);
		}
	}
}
