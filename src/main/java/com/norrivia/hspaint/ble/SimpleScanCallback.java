package com.norrivia.hspaint.ble;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描回调: each device the scan sees, or why the scan failed.
 */
public interface SimpleScanCallback {
    void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onBleScanFailed(BleScanState scanState);
}
