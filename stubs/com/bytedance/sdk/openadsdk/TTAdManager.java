/*
 * Stand-in for the CSJ (Pangle) ad SDK's ad manager: it makes the loader of ads and the bid token that a
 * server-to-server bid sends (built from the slot; none for a slot without an id).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            return "";
        }
        String token = adSlot.getCodeId() + ":" + adType + ":" + isExpress;
        return Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
    }
}
