/*
 * Stand-in for the ByteDance APM SDK's activity life-cycle observer interface (obfuscated name "juejin"): a(Activity,
 * Bundle) created, a(Activity) resumed, b paused, c stopped, d destroyed.
 */
package com.bytedance.services.apm.api;

import android.app.Activity;
import android.os.Bundle;

public interface juejin {
    void a(Activity activity, Bundle savedInstanceState);

    void a(Activity activity);

    void b(Activity activity);

    void c(Activity activity);

    void d(Activity activity);
}
