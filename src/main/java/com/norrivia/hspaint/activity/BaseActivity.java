/*
 * Base for the app's activities: onCreate sets the layout a subclass names in getContentId, then
 * calls the subclass's initView, initListener and initData in that order, so views exist before
 * listeners and data touch them. Permission results from the system are handed on to
 * FcPermissions, which reports back through this activity's callbacks.
 */
package com.norrivia.hspaint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lypeer.fcpermission.FcPermissions;

import java.util.List;

/**
 * Sets the content view, then runs initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends Activity implements FcPermissions.FcPermissionsCallbacks {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initView();
        initListener();
        initData();
    }

    public abstract Integer getContentId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions reports the outcome through this activity's FcPermissionsCallbacks; a
        // granted request lands in onPermissionsGranted, which does nothing here.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
