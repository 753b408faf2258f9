/*
 * Reached from the update dialog's OK listener, this runs from the game's task queue and calls
 * openMarket through the dialog task, the handler and the activity.
 */
package com.gartevik.fluffy;

final class OpenMarketTask implements Runnable {
	final UpdateOkListener updateOkListener;

	OpenMarketTask(final UpdateOkListener updateOkListener_) {
		this.updateOkListener = updateOkListener_;
	}

	@Override
	public final void run() {
		this.updateOkListener.updateDialogTask.handler.activity.gameListener
				.openMarket();
	}
}
