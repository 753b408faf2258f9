/*
 * Shows the upgrade question for handler code 3 through the shared dialog builder; back or an
 * outside touch cannot dismiss it, so the player must pick Yes, which queues opening the store, or
 * No, which just cancels.
 */
package com.gartevik.fluffy;

final class ShowUpgradeDialogTask implements Runnable {
	final ActivityHandler handler;

	ShowUpgradeDialogTask(final ActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.activity.dialogBuilder
				.setMessage(
						"There is a new update availible for "
								+ this.handler.activity.getString(R.string.app_name) + "! Do you want to upgrade?")
				.setCancelable(false)
				.setPositiveButton("Yes", new UpgradeYesListener(this))
				.setNegativeButton("No", new UpgradeNoListener(this)).show();
	}
}
