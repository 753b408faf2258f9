// Stand-in for libGDX (old API): keeps freed objects, up to max, for reuse.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool {
	private final ArrayList<Object> free;
	private final int max;

	public Pool(int initialCapacity, int max) {
		this.free = new ArrayList<Object>(initialCapacity);
		this.max = max;
	}

	protected abstract Object newObject();

	public Object obtain() {
		return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
	}

	public void free(Object object) {
		if (free.size() < max)
			free.add(object);
	}
}
