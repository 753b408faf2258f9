// Stand-in for libGDX (old API): internal files are the app's Android assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public final class Files {
	public enum FileType {
		Internal
	}

	private final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path, assets);
	}

	public FileHandle getFileHandle(String path, FileType type) {
		// The type is ignored and every handle reads from the assets, whereas libGDX builds a
		// handle of the given type.
		return internal(path);
	}
}
