// Stand-in for the Giftiz SDK's lifecycle hooks: only records whether the activity is resumed.
package com.purplebrain.giftiz.sdk;

import android.app.Activity;

public final class SdkLifecycle {
	public static boolean resumed = false;

	public static void onPause(final Activity activity) {
		resumed = false;
	}

	public static void onResume(final Activity activity) {
		resumed = true;
	}
}
