/*
 * Shows the no-network layout as a dialog that only its confirm button can close.
 */
package com.obraren.game.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obraren.game.web.R;

/**
 * Tells that there is no network; its confirm button closes it and runs the given callback.
 */
public class NoNetworkDialog extends Dialog {
    private View.OnClickListener confirmCallback;

    public NoNetworkDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_no_network);
        // Back presses and outside taps do nothing, so the confirm button is the only way to close
        // it.
        setCancelable(false);
        findViewById(R.id.no_network_confirm).setOnClickListener(v -> {
            // The dialog closes before the callback runs, so a callback that shows the dialog
            // again finds it not showing.
            dismiss();
            if (confirmCallback != null) {
                confirmCallback.onClick(v);
            }
        });
    }

    public NoNetworkDialog confirmClickCallback(View.OnClickListener callback) {
        this.confirmCallback = callback;
        return this;
    }

    public void showDialog() {
        // Repeated calls while the dialog is open show it only once.
        if (!isShowing()) {
            show();
        }
    }
}
