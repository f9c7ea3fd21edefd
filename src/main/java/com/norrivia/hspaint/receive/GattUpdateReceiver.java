/*
 * Sorts each received broadcast by its action string into one of six Bluetooth LE events
 * (connected, disconnected, services discovered, data available, data write, device break); the
 * if/else-if chain enters at most one branch per intent.
 */
package com.norrivia.hspaint.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GattUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action only ever reaches equals as the argument, so it matches no branch instead
        // of throwing.
        final String action = intent.getAction();
        if ("com.norrivia.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {

        } else if ("com.norrivia.bluetooth.le.ACTION_GATT_DISCONNECTED"
                .equals(action)) {

        } else if ("com.norrivia.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
                .equals(action)) {

        } else if ("com.norrivia.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

        }
        else if ("com.norrivia.bluetooth.le.ACTION_DATA_WRITE".equals(action)) {

        }
        else if ("com.wdj.bluetooth.le.ACTION_DEVICE_BREAK".equals(action)) {

        }
    }
}
