// Stand-in for the Giftiz SDK's toast display: adds the toast on top of the activity and slides it in.
package com.purplebrain.giftiz.sdk.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

final class ShowToastTask implements Runnable {
	final Activity activity;
	final View toastView;

	ShowToastTask(final Activity activity_, final View toastView_) {
		this.activity = activity_;
		this.toastView = toastView_;
	}

	@Override
	public final void run() {
		((ViewGroup) this.activity.findViewById(android.R.id.content)).addView(
				this.toastView, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT,
						Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		final Animation in = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
		in.setDuration(500);
		in.setAnimationListener(new ScheduleHideOnAnimationEnd(this));
		this.toastView.startAnimation(in);
	}
}
