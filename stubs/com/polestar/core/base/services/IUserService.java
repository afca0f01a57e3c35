/*
 * Stand-in for the com.polestar.core ad framework's user service.
 */
package com.polestar.core.base.services;

import com.android.volley.Response;
import com.polestar.core.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public interface IUserService {
    /** The WeChat sign-in, or null when the user has not signed in. */
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to a channel, in epoch milliseconds. */
    long getUserAttributionTime();

    /** Sends the device's CDID to the user server. */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
