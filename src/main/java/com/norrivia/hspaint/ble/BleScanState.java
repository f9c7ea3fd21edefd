/*
 * Failure reasons passed to SimpleScanCallback.onBleScanFailed, each carrying a readable message.
 */
package com.norrivia.hspaint.ble;

/**
 * The ways a scan fails.
 */
public enum BleScanState {
    NO_ADAPTER("Bluetooth is not supported on this device"),
    SCAN_TIMEOUT("Scan time is up");

    private final String message;

    BleScanState(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
