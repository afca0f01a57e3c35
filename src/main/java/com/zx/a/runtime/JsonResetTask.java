/*
 * Empties a JsonStore's array and writes an empty value to storage key 23.
 */
package com.zx.a.runtime;

import org.json.JSONArray;

public class JsonResetTask implements Runnable {
    public final JsonStore target;

    public JsonResetTask(JsonStore target) {
        this.target = target;
    }

    @Override
    public void run() {
        // A null array stays null, so a store that was never filled is not reset here.
        if (target.array != null) {
            target.array = new JSONArray();
            SdkContext.Holder.INSTANCE.storage.put(23, "", true);
        }
    }
}
