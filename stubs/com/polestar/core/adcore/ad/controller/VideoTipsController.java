/*
 * Stand-in for the com.polestar.core ad framework's tip over a playing video ad: a toast.
 */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class VideoTipsController {
    private static VideoTipsController instance;
    private final Context context;
    private Toast toast;

    private VideoTipsController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoTipsController getInstance(Context context) {
        if (instance == null) {
            instance = new VideoTipsController(context);
        }
        return instance;
    }

    public void showTips(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void hideTips() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
