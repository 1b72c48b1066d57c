/*
 * Handles the Play Store install-referrer broadcast. A referrer of GET_100, from the string extra
 * or the intent data, raises the gem balance to at least 100. The first non-empty referrer extra
 * is stored once under REFERRER.
 */
package com.cyviro.jetpack_kong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ApplicationReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		final String action = intent.getAction();
		if ("com.android.vending.INSTALL_REFERRER".equalsIgnoreCase(action)) {
			// This intent should contain the referrer data
			final String extraReferrer = intent.getStringExtra("referrer");
			final Uri referrer = intent.getData();

			int reward = 0;
			if ("GET_100".equalsIgnoreCase(extraReferrer) || (referrer != null && referrer.toString().equalsIgnoreCase("GET_100"))) {
				// give reward
				reward = 100;
			}

			final GameContext pref = (GameContext) JetpackKongApplication.getInstance().prefs;
			// The balance is raised to the reward, not added to it: 40 gems become 100, while 250
			// stay 250. With no matching referrer the reward is 0, and a non-negative balance is
			// left unchanged.
			if (reward > pref.getGems()) {
				pref.setGems(reward);
			}

			// Only the first referrer is kept; once REFERRER holds a non-empty value, later
			// broadcasts do not overwrite it.
			if (extraReferrer != null && !extraReferrer.isEmpty() && pref.preferences.getString("REFERRER", "").isEmpty()) {
				// save it
				pref.editor.putString("REFERRER", extraReferrer);
				pref.commitChanges();
			}
		}
	}
}
