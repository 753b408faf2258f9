// Stand-in for the Giftiz SDK's resource lookup: finds the app's resources by name.
package com.purplebrain.giftiz.sdk.ui;

import android.content.Context;

final class ResourceLookup {
	static int getRawId(final String name, final Context c) {
		return getId(name, "raw", c);
	}

	static int getLayoutId(final String name, final Context c) {
		return getId(name, "layout", c);
	}

	static int getViewId(final String name, final Context c) {
		return getId(name, "id", c);
	}

	static int getStringId(final String name, final Context c) {
		return getId(name, "string", c);
	}

	private static int getId(final String name, final String type, final Context c) {
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}
}
