/*
 * Per-frame update contract that takes elapsed time; Timer implements it to advance itself.
 */
package com.gartevik.fluffy.timer;

public interface Updatable {
	public void update(float delta);

}
