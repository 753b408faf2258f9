/*
 * Handles Yes in the upgrade dialog: it logs to standard output and queues an
 * OpenMarketFromUpgradeTask, which the game wrapper runs at the start of its next render.
 */
package com.gartevik.fluffy;

import android.content.DialogInterface;

final class UpgradeYesListener implements DialogInterface.OnClickListener {
	final ShowUpgradeDialogTask upgradeDialogTask;

	UpgradeYesListener(final ShowUpgradeDialogTask upgradeDialogTask_) {
		this.upgradeDialogTask = upgradeDialogTask_;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		System.out.println("Taking to market");
		upgradeDialogTask.handler.activity.gameListener
				.postTask(new OpenMarketFromUpgradeTask(this));
	}
}
