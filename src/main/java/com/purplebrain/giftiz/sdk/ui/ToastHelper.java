/*
 * Builds the SDK's toast views for purchase and welcome messages and decides whether each is
 * shown, queued or dropped. Both inflate the same layout, set its text and pass it to showToast,
 * which looks in the activity for an existing toast view by id. Static state records whether a
 * welcome toast was shown, so callers can read and reset it.
 */
package com.purplebrain.giftiz.sdk.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.purplebrain.giftiz.sdk.BannerHolder;

public final class ToastHelper {
	
	private static BannerHolder pendingBanner;
	
	public static boolean welcomeShown = false;

	static {
		pendingBanner = null;
	}
	
	public static void showPurchaseToast(final Activity activity) {
		final View toastView = activity.getLayoutInflater().inflate(
				ResourceLookup.getLayoutId("gdk_toast", activity), null);
		((TextView) toastView.findViewById(ResourceLookup
				.getViewId("gdk_toast_text", activity)))
				.setText(activity.getString(ResourceLookup.getStringId(
						"gdk_in_app_purchase", activity)));
		showToast(activity, toastView, true);
	}

	public static void showWelcomeToast(final Activity activity, final String name) {
		final View toastView = activity.getLayoutInflater().inflate(
				ResourceLookup.getLayoutId("gdk_toast", activity), null);
		((TextView) toastView.findViewById(ResourceLookup
				.getViewId("gdk_toast_text", activity)))
				.setText(activity.getString(ResourceLookup
						.getStringId("gdk_welcome", activity)) + " " + name + " !");
		// Set before showToast runs, so it reads true even when the toast is dropped because
		// another is already on screen.
		welcomeShown = true;
		showToast(activity, toastView, false);
	}
	
	public static boolean isWelcomeShown() {
		return welcomeShown;
	}
	
	public static void resetWelcomeShown () {
		welcomeShown = false;
	}

	/**
	 * With no toast present, the text is logged and a ShowToastTask is posted if no banner is
	 * pending. With one present, queued toasts (purchase) go to QueuedToastTask and the rest
	 * (welcome) are dropped.
	 */
	static void showToast(final Activity activity, final View toastView,
			final boolean shouldQueue) {
		final boolean toastPresent = activity.findViewById(ResourceLookup.getViewId(
				"gdk_toast", activity)) != null;

		if (!toastPresent) {
			DebugLogger.log(
					activity,
					"Giftiz Banner displayed : "
							+ (((TextView) toastView
									.findViewById(ResourceLookup.getViewId(
											"gdk_toast_text", activity)))
									.getText().toString()));

			if (pendingBanner == null) {
				activity.runOnUiThread(new ShowToastTask(activity, toastView));
			}
		} else if (shouldQueue) {
			activity.runOnUiThread(new QueuedToastTask(activity, toastView,
					shouldQueue));
		}
	}
}
