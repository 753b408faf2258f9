// Stand-in for libGDX (old API): overlap tests.
package com.badlogic.gdx.math;

public final class Intersector {
	public static boolean intersectRectangles(Rectangle a, Rectangle b) {
		return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
	}
}
