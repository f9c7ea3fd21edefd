/*
 * Robolectric checks of SetActivity, the settings screen. It has a seek bar bound to the music
 * stream volume, buttons that open closable about, guide and usage screens, and the Bluetooth pen
 * flow. That flow asks for coarse location, then either requests enabling Bluetooth or starts an
 * LE scan. The scan passes over other named and nameless devices, accepts one named as a pen and
 * saves its address through BleModel. The bound BluetoothLeService then opens GATT to that
 * address, and the connection state shows in App's shared flag, the icon and a dialog. Tests set
 * the adapter state, service binding or App flag before start so the screen sees them from the
 * beginning.
 */
package com.norrivia.hspaint.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norrivia.hspaint.App;
import com.norrivia.hspaint.R;
import com.norrivia.hspaint.activity.AboutActivity;
import com.norrivia.hspaint.activity.UserActivity;
import com.norrivia.hspaint.ble.BleModel;
import com.norrivia.hspaint.ble.BluetoothLeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The adapter comes from the BluetoothManager system service, whose shadow the tests configure
     * and inspect.
     */
    private BluetoothAdapter adapter() {
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private ShadowBluetoothAdapter shadowAdapter() {
        return shadowOf(adapter());
    }

    // MainActivity first, as the app opens settings from it
    private SetActivity start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    // Click the pen icon and grant the location permission it asks for
    private void clickBluetoothAndGrant(SetActivity set) {
        set.findViewById(R.id.im_bluetooth).performClick();
        // Clicking the pen icon must request exactly one permission, coarse location. The grant is
        // then delivered by calling onRequestPermissionsResult directly with the same request
        // code.
        PermissionsRequest req = shadowOf(set).getLastRequestedPermission();
        assertArrayEquals(new String[]{COARSE}, req.requestedPermissions);
        shadowOf(app).grantPermissions(COARSE);
        set.onRequestPermissionsResult(req.requestCode, new String[]{COARSE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs work the grant handler posted to the main looper before the test checks the scan
        // and dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconRes(SetActivity set) {
        ImageView icon = set.findViewById(R.id.im_bluetooth);
        // The icon is identified by the resource id its drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void assertDialogShowing(int buttonId) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        // Identifies the dialog by a button it must contain: pop4_cancel while a pen is being
        // sought or connected, pop7_cancel once connected.
        assertNotNull(d.findViewById(buttonId));
    }

    @Test
    public void volumeBarShowsAndSetsMusicVolume() {
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Setting volume 4 before start checks that the bar starts from the stream's current level
        // and not from 0.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        SeekBar bar = start().findViewById(R.id.seekbar);
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(4, bar.getProgress());

        // The listener is called directly as if the user had dragged to 9, and it must set the
        // stream to 9.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 9, true);
        assertEquals(9, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(9, bar.getProgress());
    }

    @Test
    public void aboutGuideUseOpenClosableScreensAndCloseFinishes() {
        SetActivity set = start();
        int[] buttons = {R.id.btn_about, R.id.btn_guide, R.id.btn_use};
        Class<?>[] screens = {AboutActivity.class, GuideActivity.class, UserActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            set.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(set).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each screen is built from the very intent settings sent; its own btn_close must then
            // finish it while settings stays open.
            Activity screen = Robolectric.buildActivity(
                    screens[i].asSubclass(Activity.class), next).setup().get();
            screen.findViewById(R.id.btn_close).performClick();
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
        assertFalse(set.isFinishing());
        set.findViewById(R.id.btn_close).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void connectScansFindsPenBindsServiceAndConnectsGatt() {
        shadowAdapter().setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        // Binding to BluetoothLeService from the app now yields this real service's binder, so its
        // GATT code runs against the shadow adapter.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        SetActivity set = start();

        clickBluetoothAndGrant(set);
        assertFalse(shadowAdapter().getLeScanCallbacks().isEmpty());
        assertDialogShowing(R.id.pop4_cancel);

        // other pens and nameless devices are passed over
        BluetoothAdapter.LeScanCallback scan = shadowAdapter().getSingleLeScanCallback();
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01");
        shadowOf(other).setName("SPEAKER");
        scan.onLeScan(other, -50, new byte[0]);
        // The second device has no name set, the nameless case.
        scan.onLeScan(ShadowBluetoothDevice.newInstance("00:11:22:33:44:02"), -50, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BleModel.getDeviceAddress(set));
        // Neither device saved an address, and scanning goes on.
        assertFalse(shadowAdapter().getLeScanCallbacks().isEmpty());

        String address = "00:11:22:33:44:55";
        BluetoothDevice pen = ShadowBluetoothDevice.newInstance(address);
        shadowOf(pen).setName("BLUE_PEN_01");
        scan.onLeScan(pen, -40, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(address, BleModel.getDeviceAddress(set));
        // Finding the pen saves its address and stops the scan.
        assertTrue(shadowAdapter().getLeScanCallbacks().isEmpty());
        // the bound service connected GATT to the saved address, still pending
        BluetoothDevice remote = adapter().getRemoteDevice(address);
        assertEquals(1, shadowOf(remote).getBluetoothGatts().size());
        // While the GATT link is pending, the icon still shows off and the search dialog stays.
        assertEquals(R.mipmap.btn_bluetooth_off, iconRes(set));
        assertDialogShowing(R.id.pop4_cancel);

        // the service's GATT callback keeps App's flag and the screen's icon
        shadowOf(remote).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getInstance().isBLEConnected());
        assertEquals(R.mipmap.btn_bluetooth_on, iconRes(set));
        // Once connected the dialog changes to the pop7 layout; on disconnect the flag and icon go
        // back.
        assertDialogShowing(R.id.pop7_cancel);
        shadowOf(remote).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.getInstance().isBLEConnected());
        assertEquals(R.mipmap.btn_bluetooth_off, iconRes(set));
    }

    @Test
    public void scanTimeoutWithoutPenToastsAndTurnsIconOff() {
        shadowAdapter().setEnabled(true);
        SetActivity set = start();
        clickBluetoothAndGrant(set);
        assertFalse(shadowAdapter().getLeScanCallbacks().isEmpty());

        // 61 simulated seconds on the main looper let the screen's scan timeout fire without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals(set.getString(R.string.can_not_find_bluetooth), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.btn_bluetooth_off, iconRes(set));
        assertTrue(shadowAdapter().getLeScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothOffAsksToEnableInsteadOfScanning() {
        shadowAdapter().setEnabled(false);
        SetActivity set = start();
        clickBluetoothAndGrant(set);

        // With the adapter off, the screen asks to enable Bluetooth and neither scans nor shows a
        // dialog.
        Intent next = shadowOf(set).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, next.getAction());
        assertTrue(shadowAdapter().getLeScanCallbacks().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void alreadyConnectedShowsOnIconAndConnectedDialogWithoutAsking() {
        // Setting App's flag before start makes the screen show the on icon. The click then skips
        // the permission request and goes straight to the connected dialog.
        App.getInstance().setBLEConnected(true);
        SetActivity set = start();
        assertEquals(R.mipmap.btn_bluetooth_on, iconRes(set));

        set.findViewById(R.id.im_bluetooth).performClick();
        assertNull(shadowOf(set).getLastRequestedPermission());
        assertDialogShowing(R.id.pop7_cancel);
    }
}
