/*
 * Broadcast receiver that checks connectivity on each broadcast and, when the state differs from
 * the last one seen, sends 0x101 for connected or 0x102 for disconnected to its handler.
 */
package com.lantalio.hy.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    /**
     * Shared across all instances; null until the first broadcast, which only records the state
     * without sending a message.
     */
    public static Boolean lastConnected = null;

    private Handler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean state = NetworkUtil.isConnected(context);
        if (lastConnected != null) {
            // Repeated broadcasts with an unchanged state send nothing.
            if (lastConnected != state && handler != null) {
                handler.sendEmptyMessage(state ? 0x101
                        : 0x102);
            }
        }
        lastConnected = state;
    }

}
