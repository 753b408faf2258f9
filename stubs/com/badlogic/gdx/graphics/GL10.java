// Stand-in for libGDX (old API): GL ES 1.0 constants.
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
	int GL_COLOR_BUFFER_BIT = 0x4000;
}
