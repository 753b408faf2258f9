// Stand-in for the Google Analytics tracker: no network, only records what was tracked.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {
	private static final i instance = new i();

	public final List<String> tracked = new ArrayList<String>();

	public static i a() {
		return instance;
	}

	public void a(final String accountId, final Context context) {
	}

	public void a(final String page) {
		this.tracked.add(page);
	}

	public void a(final String category, final String action, final String label) {
		this.tracked.add(category + "/" + action + "/" + label);
	}
}
