/*
 * Stand-in for the com.polestar.core ad framework's progress dialog: an AlertDialog with a spinning progress bar.
 */
package com.polestar.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
