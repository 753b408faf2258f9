// Stand-in for libGDX (old API): the engine's unchecked error.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
	public GdxRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
