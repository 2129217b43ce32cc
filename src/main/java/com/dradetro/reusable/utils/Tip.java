/*
 * Shows toasts through the context that BaseApplication.onCreate stores, so callers need no
 * context of their own.
 */
package com.dradetro.reusable.utils;

import android.widget.Toast;

import com.dradetro.reusable.BaseApplication;

/**
 * Toasts on the application context.
 */
public class Tip {

    public static void show(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
