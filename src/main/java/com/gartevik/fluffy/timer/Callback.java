/*
 * Single-method hook that Timer calls once its interval has elapsed.
 */
package com.gartevik.fluffy.timer;

public interface Callback {
	public void fire();
}
