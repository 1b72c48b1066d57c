/*
 * Backs up and restores the jetpack_kong shared-preferences file through the platform backup
 * service. onCreate registers a helper for that file, and the backup and restore callbacks defer
 * to the helper base class. After a restore, the in-memory currency counters of the live
 * preference object are reset, and the application's postToStage is invoked.
 */
package com.cyviro.jetpack_kong;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class PreferenceBackupAgent extends BackupAgentHelper {

	public static final String TAG = PreferenceBackupAgent.class.getSimpleName();

	@Override
	public void onCreate() {
		super.onCreate();

		// Create an object for handling backup of shared preferences.
		SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, "jetpack_kong");
		// Add the helper object to the backup agent.
		addHelper("jetpack_kong", helper);
	}

	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
		super.onBackup(oldState, data, newState);
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
		super.onRestore(data, appVersionCode, newState);
	}

	@Override
	public void onRestoreFinished() {
		super.onRestoreFinished();

		// The restored file replaces what is on disk, but these counters live in memory. Setting
		// each one to -1 keeps the values read before the restore from standing.
		GameContext pref = (GameContext) JetpackKongApplication.getInstance().prefs;
		pref.coins = -1;
		pref.coinsSpent = -1;
		pref.gems = -1;
		pref.gemsSpent = -1;
		pref.gemsCollected = -1;

		JetpackKongApplication app = JetpackKongApplication.getInstance();
		app.postToStage();
	}
}
