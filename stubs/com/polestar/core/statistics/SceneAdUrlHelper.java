/*
 * Stand-in for the com.polestar.core ad framework's URL helper: adds a scene path to a page URL's query.
 */
package com.polestar.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.polestar.core.base.common.ad.SceneAdPath;

public class SceneAdUrlHelper {

    public static String appendSceneAdPath(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("adId", path.getAdId())
                .appendQueryParameter("positionId", path.getPositionId())
                .build().toString();
    }
}
