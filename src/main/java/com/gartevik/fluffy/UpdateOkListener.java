/*
 * On OK, queues an OpenMarketTask on the game wrapper instead of opening the store here, so the
 * store opens from the render loop on the next frame.
 */
package com.gartevik.fluffy;

import android.content.DialogInterface;

final class UpdateOkListener implements DialogInterface.OnClickListener {
	final ShowUpdateDialogTask updateDialogTask;

	UpdateOkListener(final ShowUpdateDialogTask updateDialogTask_) {
		this.updateDialogTask = updateDialogTask_;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		updateDialogTask.handler.activity.gameListener.postTask(new OpenMarketTask(this));
	}
}
