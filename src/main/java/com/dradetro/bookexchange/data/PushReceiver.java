/*
 * A broadcast receiver whose onReceive takes no action on any intent delivered to it.
 */
package com.dradetro.bookexchange.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
