/*
 * Opens the store page when run, reaching the game through the upgrade listener, its dialog task,
 * the handler and the activity; UpgradeYesListener queues it on the game's render loop.
 */
package com.gartevik.fluffy;

final class OpenMarketFromUpgradeTask implements Runnable {
	final UpgradeYesListener upgradeYesListener;

	OpenMarketFromUpgradeTask(final UpgradeYesListener upgradeYesListener_) {
		this.upgradeYesListener = upgradeYesListener_;
	}

	@Override
	public final void run() {
		this.upgradeYesListener.upgradeDialogTask.handler.activity.gameListener
				.openMarket();
	}
}
