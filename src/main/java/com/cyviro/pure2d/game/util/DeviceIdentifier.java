package com.cyviro.pure2d.game.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The id must stay the same on every launch: the prefs secret is built from it.
 */
public final class DeviceIdentifier {

    /**
     * @return the device's ANDROID_ID, or, where the device has none, a random id made once and
     *         kept in the private file "device_id"
     */
    public static String getUdid(Context context) {
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (udid == null || udid.isEmpty()) {
            final SharedPreferences store = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
            udid = store.getString("UDID", null);
            if (udid == null) {
                udid = UUID.randomUUID().toString();
                store.edit().putString("UDID", udid).commit();
            }
        }
        return udid;
    }
}
