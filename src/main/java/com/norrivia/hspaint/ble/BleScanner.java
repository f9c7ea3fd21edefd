/*
 * Wraps the adapter's legacy LE scan. startBleScan begins a scan and posts a timeout on the main
 * looper, and every result goes straight to the SimpleScanCallback. stopBleScan cancels the
 * timeout and ends the scan. If the timeout fires while still scanning, the scan is stopped and
 * the callback gets SCAN_TIMEOUT; with no adapter, startBleScan reports NO_ADAPTER at once.
 */
package com.norrivia.hspaint.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 蓝牙扫描: an LE scan that reports each device, and stops itself when its time is up.
 */
public class BleScanner {
    private final SimpleScanCallback mScanCallback;
    private final BluetoothAdapter mBluetoothAdapter;
    /**
     * Main-looper handler, so the timeout and its failure callback run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isScanning;

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            mScanCallback.onBleScan(device, rssi, scanRecord);
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            // Skips the failure report when the scan never started, because startLeScan returned
            // false.
            if (isScanning) {
                stopBleScan();
                mScanCallback.onBleScanFailed(BleScanState.SCAN_TIMEOUT);
            }
        }
    };

    public BleScanner(Context context, SimpleScanCallback scanCallback) {
        mScanCallback = scanCallback;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public void startBleScan(long millis) {
        if (mBluetoothAdapter == null) {
            mScanCallback.onBleScanFailed(BleScanState.NO_ADAPTER);
            return;
        }
        // isScanning is whatever startLeScan returned; when that is false the timeout is still
        // posted, but its check means no failure is reported.
        isScanning = mBluetoothAdapter.startLeScan(mLeScanCallback);
        mHandler.postDelayed(mTimeout, millis);
    }

    public void stopBleScan() {
        // The timeout is removed first, so stopping before the time is up reports nothing.
        mHandler.removeCallbacks(mTimeout);
        // Guards stopLeScan so it only runs for a scan that actually started.
        if (isScanning) {
            isScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }
}
