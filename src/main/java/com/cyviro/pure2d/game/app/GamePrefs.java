/*
 * Wraps one SharedPreferences built by EncryptedPreferences together with a single shared Editor,
 * and reads game settings under fixed keys with fixed defaults. Writes go through the public
 * editor and reach storage only when commitChanges commits.
 */
package com.cyviro.pure2d.game.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyviro.pure2d.game.util.EncryptedPreferences;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * 
 * Preferences
 * 
 */
public class GamePrefs {
	protected static final String TAG = GamePrefs.class.getSimpleName();
	
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    protected boolean batching = true;
    private boolean dirty = false;

    public GamePrefs(Context context, String prefStorageKey, String fileName) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // fileName is passed before prefStorageKey, the reverse of this constructor's parameter
        // order.
        this.preferences = new EncryptedPreferences(context, fileName, prefStorageKey);
        this.editor = preferences.edit();
    }

    /**
     * With batching true it commits synchronously and returns false. With batching false it only
     * marks the prefs dirty and returns true, leaving the edits pending in the editor.
     */
    public final boolean commitChanges() {
        if (batching) {
            this.editor.commit();
            dirty = false;
        } else {
            dirty = true;
        }

        return dirty;
    }

    public final long getLaunchCount() {
        // Reads default to 0 for the launch count, true for each enabled flag and 0.0f for floats,
        // so a fresh install has every feature turned on.
        return preferences.getLong("NUM_LAUNCHED", 0);
    }

    public final boolean isSoundEnabled() {
        return preferences.getBoolean("SOUND_ENABLED", true);
    }

    public final boolean isMusicEnabled() {
        return preferences.getBoolean("MUSIC_ENABLED", true);
    }

    public final boolean isVibratorEnabled() {
        return preferences.getBoolean("VIBRATOR_ENABLED", true);
    }

    public final boolean isNotificationEnabled() {
        return preferences.getBoolean("NOTIFICATION_ENABLED", true);
    }

    public final float getFloatValue(String key) {
        return this.preferences.getFloat(key, 0.0f);
    }
}
