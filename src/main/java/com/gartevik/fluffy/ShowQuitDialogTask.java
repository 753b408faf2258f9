/*
 * Shows the cancelable quit prompt through the activity's shared dialog builder, with Yes going to
 * QuitYesListener and No to QuitNoListener; ActivityHandler posts it for code 4.
 */
package com.gartevik.fluffy;

final class ShowQuitDialogTask implements Runnable {
	final ActivityHandler handler;

	ShowQuitDialogTask(final ActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.activity.dialogBuilder
				.setMessage("Do you want to Quit the game now?")
				.setCancelable(true).setPositiveButton("Yes", new QuitYesListener(this))
				.setNegativeButton("No", new QuitNoListener(this)).show();
	}
}
