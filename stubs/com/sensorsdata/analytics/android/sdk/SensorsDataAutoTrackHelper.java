/*
 * Stand-in for the SensorsData analytics SDK's auto-track helper: an analytics service that is not
 * to be had here. A click it is given is only logged.
 */
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        Log.d("SensorsData", "click: " + view);
    }
}
