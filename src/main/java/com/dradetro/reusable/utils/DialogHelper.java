/*
 * Builds alert dialogs with a title, a message and a positive button, and tracks a single progress
 * dialog in a static field so that hideProgress can close it from anywhere. The shorter showDialog
 * overloads supply "确定" as the button text and, in the first case, a null listener. Without a
 * listener, that one button only closes the dialog.
 */
package com.dradetro.reusable.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows message dialogs and one shared progress dialog.
 */
public class DialogHelper {

    /**
     * Only the latest progress dialog is tracked. Calling showProgress twice replaces the
     * reference, so hideProgress then dismisses just the second dialog.
     */
    private static ProgressDialog progressDialog;

    public static void showDialog(Context context, String title, String message) {
        showDialog(context, title, message, null);
    }

    public static void showDialog(Context context, String title, String message, ClickListener listener) {
        showDialog(context, title, message, "确定", listener);
    }

    /**
     * The positive button calls the listener; with a listener there is also a "取消" button.
     */
    public static void showDialog(Context context, String title, String message, String positiveText,
                                  final ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });
        if (listener != null) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // No reference to the alert is kept, so it closes only through its buttons or through a
        // back press, since cancelable is left at its default.
        builder.show();
    }

    public static void showProgress(Context context, String message) {
        // The title is empty. The dialog, and through it the given context, stays referenced in
        // the static field until hideProgress.
        progressDialog = ProgressDialog.show(context, "", message);
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a second hideProgress call do nothing.
            progressDialog = null;
        }
    }

    public interface ClickListener {
        void onPositiveClicked();
    }
}
