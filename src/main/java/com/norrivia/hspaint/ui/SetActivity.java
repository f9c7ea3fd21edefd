/*
 * Runs the settings screen: its rows open the about, guide and user screens or close this one, and
 * its seek bar sets the music stream volume. Tapping the Bluetooth icon when no connection exists
 * requests location permission, then makes sure Bluetooth is on, then scans for 60 seconds. A
 * device whose name starts with "BLUE_PEN" has its address saved, stops the scan and makes
 * MainActivity bind its service. Other code reaches this screen through the static instance to
 * report connection changes, which update the icon and dialogs on the UI thread.
 */
package com.norrivia.hspaint.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.norrivia.hspaint.App;
import com.norrivia.hspaint.R;
import com.norrivia.hspaint.activity.AboutActivity;
import com.norrivia.hspaint.activity.BaseActivity;
import com.norrivia.hspaint.activity.UserActivity;
import com.norrivia.hspaint.ble.BleModel;
import com.norrivia.hspaint.ble.BleScanState;
import com.norrivia.hspaint.ble.BleScanner;
import com.norrivia.hspaint.ble.BluetoothLeService;
import com.norrivia.hspaint.ble.SimpleScanCallback;
import com.norrivia.hspaint.constant.AppConstant;
import com.norrivia.hspaint.other.CanvasClock;
import com.norrivia.hspaint.utils.MyDialog;
import com.lypeer.fcpermission.FcPermissions;

import java.util.HashMap;
import java.util.List;

public class SetActivity extends BaseActivity implements SimpleScanCallback {
    private LinearLayout btn_about, btn_guide, btn_use;
    private View btn_close;
    private SeekBar seekBar;
    private AudioManager am;
    /**
     * Set in initView and cleared in onDestroy, so it is null before the view is built and after
     * the screen is destroyed.
     */
    private static SetActivity INSTANCE;
    private ImageView im_bluetooth;
    private BluetoothLeService mBluetoothLeService;
    private MyDialog disConnectDialog,connectedDialog;
    /**
     * Built with this activity as both context and scan callback, so results arrive in onBleScan
     * and onBleScanFailed.
     */
    public BleScanner mBleScanner;
    /**
     * Request code passed with the enable-Bluetooth intent in openBuletooth.
     */
    private final int REQUEST_CODE_OPEN_BLE = 0x11;

    /**
     * Callers must handle null, since the instance only exists between initView and onDestroy.
     */
    public static SetActivity getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Integer getContentId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        INSTANCE = this;
        mBleScanner = new BleScanner(this, this);
        btn_about = (LinearLayout) findViewById(R.id.btn_about);
        btn_about.setOnClickListener(setClick);
        btn_guide = (LinearLayout) findViewById(R.id.btn_guide);
        btn_guide.setOnClickListener(setClick);
        btn_use = (LinearLayout) findViewById(R.id.btn_use);
        btn_use.setOnClickListener(setClick);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(setClick);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        im_bluetooth = (ImageView) findViewById(R.id.im_bluetooth);
        im_bluetooth.setOnClickListener(setClick);
        // The icon starts from the app-wide connection flag and is later changed by
        // updateConnectionState and onBleScanFailed.
        im_bluetooth.setImageResource(App.getInstance().isBLEConnected() ? R.mipmap.btn_bluetooth_on : R.mipmap.btn_bluetooth_off);
    }

    /**
     * Request code 2 is the value onPermissionsGranted checks before it starts the Bluetooth flow.
     */
    public void checkPermission() {
        // 检查权限
        FcPermissions.requestPermissions(this, "系统需要打开蓝牙权限", 2, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only one permission is requested under code 2, so a grant list of size one means that
        // request succeeded.
        if (requestCode == 2 && perms.size() == 1) {
            // 获取 蓝牙 权限
            boolean isOpen = openBuletooth();
            // When Bluetooth was off, openBuletooth has only launched the enable request and
            // returned false, so no scan starts from this grant.
            if (isOpen) {
                showDialogAndScan();
            }
        }
    }

    /**
     * The scan always starts, and mStateType becomes 1 while scanning; onBleScanFailed sets it to
     * 2 when nothing was found. The dialog shown depends on the current connection: type 5 if
     * connected, type 3 otherwise.
     */
    public void showDialogAndScan() {
        //开启扫描
        scanLeDevice(true);
        //开启
        AppConstant.mStateType = 1;
        if(App.getInstance().isBLEConnected()) {
            showMyDialog(5);
        }else{
            showMyDialog(3);
        }
    }

    private void scanLeDevice(boolean action) {
        if (action) {
            //开启扫描 60 秒后停止扫描
            mBleScanner.startBleScan(60000);
        } else {
            mBleScanner.stopBleScan();
        }
    }

    /**
     * Returns false only when an adapter exists but is disabled, after asking the system to enable
     * it.
     */
    private boolean openBuletooth() {
        BluetoothAdapter mBluetoothAdapter = mBleScanner.getBluetoothAdapter();
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            //开启蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_CODE_OPEN_BLE);
            return false;
        }
        return true;
    }

    View.OnClickListener setClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_about:
                    Intent intent_about = new Intent(SetActivity.this, AboutActivity.class);
                    startActivity(intent_about);
                    break;
                case R.id.btn_guide:
                    Intent intent_guide = new Intent(SetActivity.this, GuideActivity.class);
                    startActivity(intent_guide);
                    break;
                case R.id.btn_use:
                    Intent intent_user = new Intent(SetActivity.this, UserActivity.class);
                    startActivity(intent_user);
                    break;
                case R.id.btn_close:
                    SetActivity.this.finish();
                    break;
                case R.id.im_bluetooth:
                    // When not connected, the permission, enable and scan chain runs; when
                    // connected, only the connected dialog is shown.
                    if (!App.getInstance().isBLEConnected()) {
                        checkPermission();
                    } else {
                        showMyDialog(5);
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 拖动监听,滑动时的监听
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setProgress below triggers this callback again with fromUser false, so this
                // check stops that second call from setting the volume again.
                if (fromUser) {
                    //注意在此处通过setStreamVolume来更改音量
                    am.setStreamVolume(AudioManager.STREAM_MUSIC,
                            progress, 0);
                    //获取最新音量
                    int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    //将音量显示到seekBar中
                    seekBar.setProgress(currentVolume);
                }
            }
            /**
             * 拖动开始,按下时触发
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            /**
             * 拖动结束,放开时触发
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
        // The volume listener depends on this field, so initData must run before the user can drag
        // the bar.
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //为进度条设置最大值
        seekBar.setMax(maxVolume);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        //为进度条设置当前进度
        seekBar.setProgress(currentVolume);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scanner so it no longer reports results to this activity once it is destroyed.
        scanLeDevice(false);
        INSTANCE = null;
    }

    /**
     * Saves the state first, so it is stored even if the UI update below never runs.
     */
    public void updateConnectionState(final boolean connected) {
        //记录过去连接状态  应用下次开启时使用
         BleModel.saveDeviceConState(SetActivity.this,connected);
        // The icon and dialog are posted to the UI thread so this method can be called from
        // other threads, such as the GATT callback's.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 im_bluetooth.setImageResource(connected ? R.mipmap.btn_bluetooth_on : R.mipmap.btn_bluetooth_off);
                 // Only a new connection opens a dialog; losing the connection just switches the
                 // icon off.
                 if (connected) {
                     showMyDialog(5);
                 }
            }
        });
    }

    /**
     * Type 3 is the not-connected prompt and type 5 the connected notice; any other type does
     * nothing. Each call creates a new dialog in the field, and a type 5 call dismisses the last
     * type 3 dialog so both are not shown at once.
     */
    private void showMyDialog(int type){
        if(type == 3) { //断开
            disConnectDialog = new MyDialog(this, type);// 创建Dialog并设置样式主题
            disConnectDialog.show();
            disConnectDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    disConnectDialog.dismiss();
                }
            });
        }else if(type
                == 5){ //连接
            connectedDialog = new MyDialog(this, type);// 创建Dialog并设置样式主题
            if(disConnectDialog != null){
                disConnectDialog.dismiss();
            }
            connectedDialog.show();
            connectedDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    connectedDialog.dismiss();
                }
            });
        }
    }

    /**
     * When bound, the callback initializes the service, turns off auto-connect and connects to the
     * saved address; if initialization fails, the activity closes.
     */
    final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e(CanvasClock.TAG, "Unable to initialize Bluetooth");
                finish();
                return;
            }
            mBluetoothLeService.setAutoCon(false);
            //连接: the service's GATT callback reports the result through updateConnectionState
            mBluetoothLeService.connect(BleModel.getDeviceAddress(SetActivity.this));
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            //断开
            mBluetoothLeService.disconnect();
            mBluetoothLeService = null;
            updateConnectionState(false);
        }
    };

    /**
     * Holds matching devices by address; onBleScanFailed uses it to tell whether any pen was seen
     * while this screen was alive.
     */
    private HashMap<String,BluetoothDevice>bleDeviceHashMap = new HashMap<>();

    @Override
    public void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.e(CanvasClock.TAG, "device name:" + device.getName() + " address: " + device.getAddress());
        String mDeviceAddress = device.getAddress();
        String deviceName = device.getName();
        // TextUtils.isEmpty also covers devices with a null name, so unnamed devices are skipped
        // before startsWith is called.
        if (!TextUtils.isEmpty(deviceName) && deviceName.startsWith("BLUE_PEN")) {
            BleModel.saveDeviceAddress(SetActivity.this, mDeviceAddress);
            // The scan stops at the first match, and MainActivity binds the service that connects
            // to the address just saved.
            scanLeDevice(false);
            //绑定服务，如果需要蓝牙功能
            MainActivity.getInstance().bindService();
            // A repeated address keeps the first device object stored for it.
            if(bleDeviceHashMap.get(mDeviceAddress) == null){
                bleDeviceHashMap.put(mDeviceAddress,device);
            }
        }
    }

    @Override
    public void onBleScanFailed(BleScanState scanState) {
        Log.e(CanvasClock.TAG, "onBleScanFailed:" + scanState.getMessage());
        // The not-found message and off icon appear only when no matching device was recorded;
        // after a match, a scan failure only logs.
        if(bleDeviceHashMap.isEmpty()){
            Toast.makeText(this, R.string.can_not_find_bluetooth,Toast.LENGTH_SHORT).show();
            AppConstant.mStateType = 2;
            im_bluetooth.setImageResource(R.mipmap.btn_bluetooth_off);
        }
    }
}
