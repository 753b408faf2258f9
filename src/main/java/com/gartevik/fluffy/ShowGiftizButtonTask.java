/*
 * Makes the activity's Giftiz button visible; showGiftizButton posts it with runOnUiThread only
 * while Giftiz is enabled.
 */
package com.gartevik.fluffy;

import android.view.View;

final class ShowGiftizButtonTask implements Runnable {
	final FluffyFriendsActivity activity;

	ShowGiftizButtonTask(final FluffyFriendsActivity activity_) {
		this.activity = activity_;
	}

	@Override
	public final void run() {
		activity.giftizButton.setVisibility(View.VISIBLE);
	}
}
