/*
 * Stand-in for the SensorsData analytics SDK's push auto-track hook that its build plugin weaves into each
 * broadcast receiver and broadcast PendingIntent: it records that the receiver got the broadcast and which broadcasts
 * were wrapped.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        Log.d("SA.PushAutoTrack", receiver.getClass().getName() + " got " + (intent == null ? null : intent.getAction()));
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        Log.d("SA.PushAutoTrack", "broadcast " + intent.getAction() + " #" + requestCode);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode,
                                                     Intent intent, int flags) {
        Log.d("SA.PushAutoTrack", "pending broadcast " + intent.getAction() + " #" + requestCode);
    }
}
