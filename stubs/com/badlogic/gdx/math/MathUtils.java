// Stand-in for libGDX (old API): random numbers, bounds inclusive for ints.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
	public static final Random random = new Random();

	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	public static float random(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}
}
