// Stand-in for the Giftiz SDK's toast hiding: slides the toast back up, then removes it.
package com.purplebrain.giftiz.sdk.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class HideToastTask implements Runnable {
	final ScheduleHideOnAnimationEnd parent;

	HideToastTask(final ScheduleHideOnAnimationEnd parent_) {
		this.parent = parent_;
	}

	@Override
	public final void run() {
		final Animation out = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
		out.setDuration(500);
		out.setFillAfter(true);
		out.setAnimationListener(new RemoveViewOnAnimationEnd(this));
		this.parent.parent.toastView.startAnimation(out);
	}
}
