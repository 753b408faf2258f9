/*
 * Each install-referrer broadcast starts a new ReferrerTask with the intent's referrer extra,
 * which is null when the broadcast carries none.
 */
package com.gartevik.fluffy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartevik.fluffy.manager.ReferrerTask;

/**
 * Receives the install-referrer broadcast and reports its referrer to the server.
 */
public final class ReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new ReferrerTask().execute(intent.getStringExtra("referrer"));
	}
}
