/*
 * Pairs each permission request with its callback through a request code. Codes come from a static
 * counter, and each callback waits in a static SparseArray until its result arrives.
 * requestPermission registers the callback and then asks the platform. onRequestPermissionsResult
 * finds the callback by code, removes it so it fires only once, and reduces the grant results to a
 * single outcome.
 */
package com.dradetro.reusable.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime permission requests. The activity's result must be handed to onRequestPermissionsResult
 * (BaseActivity does this).
 */
public class PermissionUtils {

    private static SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    private static int nextRequestCode = 1;

    /**
     * True while the permission is not granted.
     */
    public static boolean shouldRequestPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        // Codes start at 1 and keep growing for the life of the process, so no two pending
        // requests share a code.
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Calls permissionGranted when every asked permission was granted, otherwise permissionDenied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        // Codes not issued here, or already answered, are ignored, which lets the activity's other
        // permission requests pass through untouched.
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        // Starting from length > 0 makes an empty result, such as a cancelled request, count as
        // denied. For example, [GRANTED, DENIED] gives false and [GRANTED] gives true.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionDenied();
        }
    }

    public interface PermissionCallback {
        void permissionGranted();

        void permissionDenied();
    }
}
