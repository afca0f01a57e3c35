/*
 * Stand-in for the SensorsData analytics SDK's push auto-track hook that its build plugin weaves into each
 * broadcast receiver: it records that the receiver got the broadcast.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        Log.d("SA.PushAutoTrack", receiver.getClass().getName() + " got " + (intent == null ? null : intent.getAction()));
    }
}
