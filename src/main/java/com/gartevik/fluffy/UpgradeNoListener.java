/*
 * Handles No in the upgrade dialog by cancelling the dialog; no update action is taken, and the
 * game continues.
 */
package com.gartevik.fluffy;

import android.content.DialogInterface;

final class UpgradeNoListener implements DialogInterface.OnClickListener {
	final ShowUpgradeDialogTask upgradeDialogTask;

	UpgradeNoListener(final ShowUpgradeDialogTask upgradeDialogTask_) {
		this.upgradeDialogTask = upgradeDialogTask_;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
