/*
 * Bound service that owns the GATT connection to the pen. Callers bind and get the service through
 * LocalBinder, then call initialize to find the adapter, optionally call setAutoCon, and finally
 * call connect with an address. Each connection change sets App's BLE flag and, when SetActivity
 * has an instance, updates the state it shows. Unbinding closes and drops the GATT, while
 * disconnect only drops the link.
 */
package com.norrivia.hspaint.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.norrivia.hspaint.App;
import com.norrivia.hspaint.ui.SetActivity;

/**
 * 蓝牙服务: holds the GATT connection to the pen, keeps App's connection flag and reports it to
 * the settings screen.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = BluetoothLeService.class.getSimpleName();
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Passed as connectGatt's autoConnect flag: when true, the system waits for the device to come
     * into range instead of making one direct attempt.
     */
    private boolean autoCon;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only connected and disconnected are acted on; intermediate states return early and
            // change nothing.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                App.getInstance().setBLEConnected(true);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                App.getInstance().setBLEConnected(false);
            } else {
                return;
            }
            // The settings screen, while open, shows the new state.
            SetActivity set = SetActivity.getInstance();
            if (set != null) {
                set.updateConnectionState(newState == BluetoothProfile.STATE_CONNECTED);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The GATT is released once nothing is bound any more.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * False when the device has no Bluetooth adapter.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    public void setAutoCon(boolean autoCon) {
        this.autoCon = autoCon;
    }

    public boolean connect(String address) {
        // connect needs initialize to have run first; without it, or with a null address, it logs
        // and returns false.
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // connectGatt returns at once, so true here only means the attempt started; the result
        // arrives later through mGattCallback.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, autoCon, mGattCallback);
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // Drops the link but keeps the GATT object, which onUnbind closes; the disconnected
            // state then reaches mGattCallback.
            mBluetoothGatt.disconnect();
        }
    }
}
