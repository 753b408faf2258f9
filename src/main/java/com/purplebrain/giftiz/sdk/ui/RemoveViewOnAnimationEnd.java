/*
 * An animation listener that detaches the toast view from its parent when the animation finishes,
 * reaching it through holder.parent.parent.toastView; start and repeat are ignored. The view must
 * still have a ViewGroup parent at that moment, or the cast and the removal throw.
 */
package com.purplebrain.giftiz.sdk.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
	final HideToastTask holder;
	
	RemoveViewOnAnimationEnd(final HideToastTask holder_) {
		this.holder = holder_;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		((ViewGroup) this.holder.parent.parent.toastView.getParent())
				.removeView(this.holder.parent.parent.toastView);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
