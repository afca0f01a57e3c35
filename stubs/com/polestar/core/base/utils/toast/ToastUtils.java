/*
 * Stand-in for the com.polestar.core ad framework's toast helper: a platform toast.
 */
package com.polestar.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
