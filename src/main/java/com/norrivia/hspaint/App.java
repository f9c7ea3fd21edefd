/*
 * Keeps a static reference to the running application, set in onCreate before the database is
 * initialized, and an app-wide Bluetooth LE connection flag. getInstance returns null until
 * onCreate has run.
 */
package com.norrivia.hspaint;

import android.app.Application;

import com.norrivia.hspaint.utils.DbUtils;

public class App extends Application {
    private static App INSTANCE;
    private boolean isBLEConnected;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        DbUtils.initDb(this);
    }

    public boolean isBLEConnected() {
        return isBLEConnected;
    }

    public void setBLEConnected(boolean BLEConnected) {
        isBLEConnected = BLEConnected;
    }

    public static App getInstance() {
        return INSTANCE;
    }
}
