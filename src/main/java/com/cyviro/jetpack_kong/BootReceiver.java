/*
 * Re-arms the hourly reminder alarm after the device finishes booting, because alarms set through
 * AlarmManager do not survive a reboot.
 */
package com.cyviro.jetpack_kong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

	private static final String TAG = BootReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		new StringBuilder("onReceive(): ").append(intent.getAction());
		String action = intent.getAction();
		// Passing 0 as the first trigger time on the elapsed-since-boot clock means the first
		// alarm is already due.
		if (action.equals("android.intent.action.BOOT_COMPLETED")) {
			JetpackKongApplication.getInstance().setAlarm(0L);
		}
	}
}
