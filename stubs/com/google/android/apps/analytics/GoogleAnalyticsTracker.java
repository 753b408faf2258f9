// Stand-in for the Google Analytics tracker: no network, only records what was tracked.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public final List<String> tracked = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void startNewSession(final String accountId, final Context context) {
	}

	/**
	 * Only appended to tracked here, while the real tracker queues the hit to send.
	 */
	public void trackPageView(final String page) {
		this.tracked.add(page);
	}

	public void trackEvent(final String category, final String action, final String label) {
		this.tracked.add(category + "/" + action + "/" + label);
	}
}
