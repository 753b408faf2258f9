// Stand-in for libGDX (old API): the engine's global handles, set by AndroidApplication.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public final class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static GLCommon gl;
}
