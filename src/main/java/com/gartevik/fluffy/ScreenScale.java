/*
 * Holds process-wide display scales and the sound flag as static fields; chooseResolution sets the
 * scales once from the activity, and other classes read them, ActivityHandler among them. Each
 * resolutions entry is {height, width} for a landscape screen, listed by ascending height.
 */
package com.gartevik.fluffy;

import android.content.Context;

public final class ScreenScale {
	public static boolean soundEnabled = true;
	
	public static float scaleY = 1f;
	public static float scaleX = 1f;

	public static float scaleFactor = 1f;

	public static float densityScale = 1f;

	public static final int[][] resolutions = { { 320, 480 }, { 480, 800 } };

	 public static int[] currentResolution = { 320, 480 };

	/**
	 * An exact size match wins; otherwise the tallest entry no taller than the screen is used, or
	 * the first entry if every entry is taller. For an 800x480 screen, scaleY is 800/480 ≈ 1.67,
	 * scaleX is 480/320 = 1.5 and scaleFactor is 1.5. A 320x240 screen falls back to {320, 480}
	 * with every scale at 1.
	 */
	public static final void chooseResolution(final Context context) {

		final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		for (int i = 0; i < resolutions.length; i++) {
			final int[] thisRes = resolutions[i];

			if (thisRes[1] == screenWidth && thisRes[0] == screenHeight) {
				scaleY = ((float) thisRes[1]) / ((float) resolutions[0][1]);
				scaleX = ((float) thisRes[0]) / ((float) resolutions[0][0]);

				currentResolution = thisRes;

				if (currentResolution[0] == 320) {
					scaleFactor = 1.0f;
					densityScale = 1.0f;
				} else {
					scaleFactor = 1.5f;
					densityScale = 1.5f;
				}

				return;
			}
		}

		// No resolution found, choose closest
		int[] closestThisRes = resolutions[0];

		// Relies on ascending order and stops at the first taller entry. For height 600 both
		// entries are shorter, so {480, 800} is chosen.
		for (int i = 0; i < resolutions.length; i++) {
			final int[] thisRes = resolutions[i];

			if (thisRes[0] == screenHeight) {
				// perfect match
				closestThisRes = thisRes;
				break;
			} else if (thisRes[0] < screenHeight) {
				closestThisRes = thisRes;
			} else if (thisRes[0] > screenHeight) {
				break;
			}
		}

		scaleY = ((float) closestThisRes[1]) / ((float) resolutions[0][1]);
		scaleX = ((float) closestThisRes[0]) / ((float) resolutions[0][0]);

		if (closestThisRes[0] == 320) {
			scaleFactor = 1.0f;
			densityScale = 1.0f;
		} else {
			scaleFactor = 1.5f;
			densityScale = 1.5f;
		}

		currentResolution = closestThisRes;
	}
}
