// Stand-in for the Giftiz SDK's debug logger: writes to logcat under the tag "Giftiz".
package com.purplebrain.giftiz.sdk.ui;

import android.content.Context;
import android.util.Log;

final class DebugLogger {
	static void log(final Context c, final String message) {
		Log.d("Giftiz", message);
	}
}
