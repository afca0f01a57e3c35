/*
 * Stand-in for the vivo push SDK's client (obfuscated name "juejin"): the app's registration id (made once per
 * install), and commands run as the push service hands them back: the command goes through the carrier, its
 * task runs on the callback thread, and the state is reported (0, or 101 for a command without a task).
 */
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class juejin {
    public static final int STATE_OK = 0;
    public static final int STATE_UNKNOWN_COMMAND = 101;
    private final SharedPreferences preferences;

    private juejin(Context context) {
        preferences = context.getSharedPreferences("vivo_push_client", Context.MODE_PRIVATE);
    }

    public static juejin yongshi(Context context) {
        return new juejin(context.getApplicationContext());
    }

    /** The registration id. */
    public String kaituozhe() {
        String regId = preferences.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }

    public void execute(a command, Runnable task, huojian listener) {
        kaituozhe carrier = new kaituozhe();
        command.packTo(carrier);
        command.unpackFrom(carrier);
        kaierteren.leiting(() -> {
            if (task == null) {
                listener.huren(STATE_UNKNOWN_COMMAND);
                return;
            }
            task.run();
            listener.huren(STATE_OK);
        });
    }
}
