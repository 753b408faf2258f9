// Stand-in for the Giftiz SDK's toast timer: once the toast is in, hides it 3 s later.
package com.purplebrain.giftiz.sdk.ui;

import android.view.animation.Animation;

final class ScheduleHideOnAnimationEnd implements Animation.AnimationListener {
	final ShowToastTask parent;

	ScheduleHideOnAnimationEnd(final ShowToastTask parent_) {
		this.parent = parent_;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		this.parent.toastView.postDelayed(new HideToastTask(this), 3000);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
