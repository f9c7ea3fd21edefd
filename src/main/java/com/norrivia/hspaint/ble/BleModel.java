/*
 * Static helpers that keep the pen's Bluetooth address and connection flag in a private
 * SharedPreferences file named "ble". Writes use apply, so they return before anything reaches
 * disk.
 */
package com.norrivia.hspaint.ble;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 蓝牙数据: the pen's address and last connection state, kept in SharedPreferences.
 */
public class BleModel {
    private static final String PREFS = "ble";
    private static final String KEY_ADDRESS = "device_address";
    private static final String KEY_CON_STATE = "device_con_state";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveDeviceAddress(Context context, String address) {
        // apply writes asynchronously, but a read right after it through the same preferences
        // already sees the new value.
        prefs(context).edit().putString(KEY_ADDRESS, address).apply();
    }

    public static String getDeviceAddress(Context context) {
        // Null until an address has been saved.
        return prefs(context).getString(KEY_ADDRESS, null);
    }

    public static void saveDeviceConState(Context context, boolean connected) {
        prefs(context).edit().putBoolean(KEY_CON_STATE, connected).apply();
    }
}
