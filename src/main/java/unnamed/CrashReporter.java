/*
 * Reports a Dart-type crash description to the crash-reporting SDK, optionally merging
 * caller-supplied custom, long-custom and filter maps into the report JSON. The two public
 * overloads fill the missing arguments with null and pass everything to reportInternal.
 * reportInternal records the time and hands the work to the SDK runtime as a Runnable, so nothing
 * is built or sent on the calling thread. The task assembles the report, merges the maps, submits
 * the result, and then tells the upload callback whether submission succeeded.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.IUploadCallback;

import java.util.Map;

import org.json.JSONObject;

public class CrashReporter {

    /**
     * Shortest entry point: no extra maps and no callback, so the caller never learns the outcome.
     */
    public static void report(String crashInfo) {
        reportWithCallback(crashInfo, null, null, null);
    }

    public static void reportWithCallback(String crashInfo,
                                          @Nullable Map<? extends String, ? extends String> customInfo,
                                          @Nullable Map<String, String> customLongInfo,
                                          @Nullable IUploadCallback uploadCallback) {
        // Filters are always null here; only direct callers of reportInternal can attach them.
        reportInternal(crashInfo, customInfo, customLongInfo, null, uploadCallback);
    }

    public static void reportInternal(final String crashInfo,
                                      @Nullable final Map<? extends String, ? extends String> customInfo,
                                      @Nullable final Map<String, String> customLongInfo,
                                      @Nullable final Map<String, String> filters,
                                      @Nullable final IUploadCallback uploadCallback) {
        // Captured on the calling thread before queuing, so the report's time reflects when report
        // was called, not when the task runs; the same value goes to both the entity builder and
        // the submit call.
        final long startTime = System.currentTimeMillis();
        try {
            // If scheduling itself throws, the outer catch swallows it and the callback never
            // fires.
            com.apm.insight.runtime.xiaoniu.huojian().laoying(new Runnable() {
                @Override
                public void run() {
                    // Stays false if any step below throws, so the callback still runs and reports
                    // failure.
                    boolean result = false;

                    try {
                        final Context ctx = com.apm.insight.kaituozhe.qishiliuren();

                        com.apm.insight.entity.huren entity =
                                com.apm.insight.entity.huren.leiting(startTime, ctx, crashInfo);
                        com.apm.insight.entity.huren jsonBuilder =
                                CrashBodyAssembler.getInstance().assemble(CrashType.DART, entity);

                        // Merges into any "custom" object the assembler already produced instead
                        // of replacing it, then writes it back; a null map leaves the section
                        // untouched.
                        if (customInfo != null) {
                            JSONObject custom = jsonBuilder.o().optJSONObject("custom");
                            if (custom == null) {
                                custom = new JSONObject();
                            }
                            com.apm.insight.entity.huren.lanwang(custom, customInfo);
                            jsonBuilder.machi("custom", custom);
                        }

                        if (customLongInfo != null) {
                            JSONObject customLong = jsonBuilder.o().optJSONObject("custom_long");
                            if (customLong == null) {
                                customLong = new JSONObject();
                            }
                            com.apm.insight.entity.huren.lanwang(customLong, customLongInfo);
                            jsonBuilder.machi("custom_long", customLong);
                        }

                        // Unlike the two sections above, a new filters object is put into the body
                        // before merging, and an existing one is not written back after the merge.
                        if (filters != null) {
                            JSONObject filtersObj = jsonBuilder.o().optJSONObject("filters");
                            if (filtersObj == null) {
                                filtersObj = new JSONObject();
                                jsonBuilder.machi("filters", filtersObj);
                            }
                            com.apm.insight.entity.huren.lanwang(filtersObj, filters);
                        }

                        JSONObject crashJson = jsonBuilder.o();
                        result = com.apm.insight.k.juejin.huren().juejin(startTime, crashJson);
                    } catch (Throwable ignored) {
                    }

                    // Gets false when assembly or submission threw; any exception from the
                    // callback itself is discarded.
                    if (uploadCallback != null) {
                        try {
                            uploadCallback.afterUpload(result);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }
}
