// Stand-in for the AdMob SDK's AdView: no network, only remembers the last ad request.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public c request;

	public AdView(final Activity activity, final f size, final String publisherId) {
		super(activity);
	}

	public void a(final c request_) {
		this.request = request_;
	}

	public void a() {
		this.request = null;
	}
}
