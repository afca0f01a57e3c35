/*
 * Stand-in for the APMInsight crash SDK's uploader (obfuscated name "juejin"). APMInsight's server cannot be
 * had here: a report is kept where the SDK stores reports before it sends them, as <files>/apminsight/<time>.json.
 */
package com.apm.insight.k;

import android.content.Context;

import com.apm.insight.kaituozhe;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class juejin {
    private static final juejin INSTANCE = new juejin();

    public static juejin huren() {
        return INSTANCE;
    }

    /** The directory of the kept reports. */
    public static File directory(Context context) {
        return new File(context.getFilesDir(), "apminsight");
    }

    public boolean juejin(long time, JSONObject report) {
        File dir = directory(kaituozhe.qishiliuren());
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, time + ".json"))) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
