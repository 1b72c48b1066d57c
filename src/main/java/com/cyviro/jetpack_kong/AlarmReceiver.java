/*
 * Posts a daily-reward reminder notification when the repeating alarm fires. Unless the debug
 * switch is on, it first checks the shared preferences. Notifications must not be cancelled and
 * must be enabled, a daily reward must be claimable, and at least 24 hours of elapsed time must
 * have passed since the last post. It then builds a notification whose tap opens MainActivity, and
 * it records the post time that the next call compares against.
 */
package com.cyviro.jetpack_kong;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.bc;
import android.util.Log;

import com.cyviro.jetpack_kong.activities.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {

	private static final String TAG = AlarmReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		new StringBuilder("onReceive(): ").append(intent.getAction());

		final JetpackKongApplication application = JetpackKongApplication.getInstance();
		try {
			// With debugNotification set, all of this gating is skipped, so every alarm posts a
			// notification.
			if (!GameConstants.debugNotification) {
				// check notification conditions; at most one reminder per day
				if (application.cancelNotifications || !((GameContext) application.prefs).isNotificationEnabled() || !((GameContext) application.prefs).canClaimDailyReward()
						|| (SystemClock.elapsedRealtime() - ((GameContext) application.prefs).getNotifiedTime()) < 86400000L) {
					// The limit is 86400000 ms, which is 24 hours on the elapsed-since-boot clock:
					// a post at 1,000,000 ms blocks later ones until 87,400,000 ms. Returning here
					// posts nothing and leaves the stored time unchanged, so the next hourly alarm
					// simply tries again.
					return;
				}
			}

			Resources res = application.getResources();

			Bitmap bm = BitmapFactory.decodeResource(res, R.drawable.gem);
			String contentTitle = res.getString(R.string.collect_your_daily_reward);
			String appName = res.getString(R.string.app_name);

			bc mBuilder = new bc(application);
			mBuilder.b = bc.a(contentTitle);
			mBuilder.c = bc.a(appName);
			mBuilder.B.flags |= Notification.FLAG_AUTO_CANCEL;
			mBuilder.B.icon = R.drawable.icon_64;

			// decodeResource returns null when the image cannot be decoded, and in that case the
			// builder field is left unset rather than given null.
			if (bm != null) {
				mBuilder.g = bm;
			}

			Intent resultIntent = new Intent(application, MainActivity.class);
			PendingIntent resultPendingIntent;
			// From Jelly Bean on, the pending intent carries MainActivity's declared parent stack,
			// so Back from the opened activity follows that hierarchy; older releases launch the
			// activity alone. FLAG_UPDATE_CURRENT reuses a matching existing pending intent and
			// replaces its extras.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				TaskStackBuilder mStackBuilder = TaskStackBuilder.create(application);
				mStackBuilder.addParentStack(MainActivity.class);
				mStackBuilder.addNextIntent(resultIntent);
				resultPendingIntent = mStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				resultPendingIntent = PendingIntent.getActivity(application, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}
			mBuilder.d = resultPendingIntent;

			// Gets an instance of the NotificationManager service
			NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
			// Builds the notification and issues it.
			notificationManager.notify(0, mBuilder.a());
			((GameContext) application.prefs).setNotifiedTime(SystemClock.elapsedRealtime());

		} catch (Exception e) {
			// Any failure, including a missing service or a failed preference cast, is logged and
			// swallowed so the receiver returns normally. The notified time is written last, so a
			// failed post does not use up the day.
			Log.e(TAG, null, e);
		}
	}
}
