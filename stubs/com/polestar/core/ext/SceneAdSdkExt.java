/*
 * Stand-in for the com.polestar.core ad framework's scene extension module: the key under which today's
 * reward-video count is kept.
 */
package com.polestar.core.ext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SceneAdSdkExt {
    public static String getDateTimeKey() {
        return "ext_reward_video_count_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
