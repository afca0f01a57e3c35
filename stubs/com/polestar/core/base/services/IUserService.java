/*
 * Stand-in for the com.polestar.core ad framework's user service.
 */
package com.polestar.core.base.services;

import com.polestar.core.base.beans.wx.WxUserLoginResult;

public interface IUserService {
    /** The WeChat sign-in, or null when the user has not signed in. */
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to a channel, in epoch milliseconds. */
    long getUserAttributionTime();
}
