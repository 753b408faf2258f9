// Stand-in for the Giftiz SDK's toast queue: waits until no toast is on screen, then shows this one.
package com.purplebrain.giftiz.sdk.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

final class QueuedToastTask implements Runnable {
	final Activity activity;
	final View toastView;
	final boolean shouldQueue;

	QueuedToastTask(final Activity activity_, final View toastView_,
			final boolean shouldQueue_) {
		this.activity = activity_;
		this.toastView = toastView_;
		this.shouldQueue = shouldQueue_;
	}

	@Override
	public final void run() {
		if (this.activity.findViewById(ResourceLookup.getViewId("gdk_toast",
				this.activity)) != null) {
			new Handler(Looper.getMainLooper()).postDelayed(this, 500);
		} else {
			ToastHelper.showToast(this.activity, this.toastView, this.shouldQueue);
		}
	}
}
