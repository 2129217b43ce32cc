package com.dradetro.reusable.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public class AppUtils {

    /**
     * The device model and Android version, e.g. "Pixel 3, Android 9 (API 28)".
     */
    public static String getPhoneInfo() {
        return Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
