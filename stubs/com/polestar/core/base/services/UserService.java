/*
 * Stand-in for the com.polestar.core ad framework's user service: its sign-in and attribution
 * servers are not to be had here. No user signs in; the attribution time is the time of the app's
 * first start with the framework, kept across starts; a CDID it is sent is answered as taken.
 */
package com.polestar.core.base.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.beans.wx.WxUserLoginResult;

import org.json.JSONException;
import org.json.JSONObject;

class UserService implements IUserService {
    private static final String KEY_ATTRIBUTION_TIME = "attribution_time";

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    @Override
    public long getUserAttributionTime() {
        SharedPreferences prefs = AdCoreConfig.getContext().getSharedPreferences("polestar_user", Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_ATTRIBUTION_TIME)) {
            prefs.edit().putLong(KEY_ATTRIBUTION_TIME, System.currentTimeMillis()).apply();
        }
        return prefs.getLong(KEY_ATTRIBUTION_TIME, 0L);
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            listener.onResponse(new JSONObject().put("cdid", cdid));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
