// Stand-in for the AdMob SDK's AdView: no network, only remembers the last ad request.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdRequest request;

	public AdView(final Activity activity, final AdSize size, final String publisherId) {
		super(activity);
	}

	/**
	 * Only stores the request, while the real SDK fetches and shows an ad.
	 */
	public void loadAd(final AdRequest request_) {
		this.request = request_;
	}

	public void stopLoading() {
		this.request = null;
	}
}
