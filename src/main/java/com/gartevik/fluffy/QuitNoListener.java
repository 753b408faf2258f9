/*
 * Handles No in the quit dialog by cancelling the dialog; nothing else changes, so the game keeps
 * running.
 */
package com.gartevik.fluffy;

import android.content.DialogInterface;

final class QuitNoListener implements DialogInterface.OnClickListener {
	final ShowQuitDialogTask quitDialogTask;

	QuitNoListener(final ShowQuitDialogTask quitDialogTask_) {
		this.quitDialogTask = quitDialogTask_;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
