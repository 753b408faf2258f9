/*
 * Shows a non-cancelable update notice with a single OK button, built through the activity's
 * shared dialog builder. ActivityHandler posts it for code 2, and OK hands the store opening to
 * the game's task queue through UpdateOkListener.
 */
package com.gartevik.fluffy;

final class ShowUpdateDialogTask implements Runnable {
	final ActivityHandler handler;

	ShowUpdateDialogTask(final ActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.activity.dialogBuilder.setMessage(
				"New Update of "
						+ this.handler.activity
								.getString(R.string.app_name) + " is availlible, please download it to proceed")
				.setCancelable(false)
				.setPositiveButton("OK", new UpdateOkListener(this))
				.show();
	}
}
