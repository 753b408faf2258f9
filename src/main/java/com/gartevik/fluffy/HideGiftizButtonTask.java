/*
 * Hides the activity's Giftiz button; it is posted through runOnUiThread because view changes
 * belong on the UI thread.
 */
package com.gartevik.fluffy;

import android.view.View;

final class HideGiftizButtonTask implements Runnable {
	final FluffyFriendsActivity activity;

	HideGiftizButtonTask(final FluffyFriendsActivity activity_) {
		this.activity = activity_;
	}

	@Override
	public final void run() {
		activity.giftizButton.setVisibility(View.GONE);
	}
}
