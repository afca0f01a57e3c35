/*
 * Stand-in for the APMInsight crash SDK's holder of the app (obfuscated name "kaituozhe"): the Application, as
 * Android's ActivityThread knows it.
 */
package com.apm.insight;

import android.app.Application;
import android.content.Context;

public class kaituozhe {
    public static Application kaierteren() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Context qishiliuren() {
        return kaierteren();
    }
}
