package com.lypeer.fcpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the runtime permission library that no registry here serves, written for this
 * project from its callers: it asks the system for the permissions that are not granted yet and
 * hands the granted ones to the activity's onPermissionsGranted. The rationale is not shown.
 */
public class FcPermissions {

    public interface FcPermissionsCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        for (String perm : perms) {
            if (activity.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(perms, requestCode);
                return;
            }
        }
        // All granted already: no need to ask.
        ((FcPermissionsCallbacks) activity).onPermissionsGranted(requestCode, Arrays.asList(perms));
    }

    /**
     * Called from the activity's onRequestPermissionsResult.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  FcPermissionsCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
    }
}
