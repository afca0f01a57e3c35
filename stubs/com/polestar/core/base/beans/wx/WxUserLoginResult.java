/*
 * Stand-in for the com.polestar.core ad framework's WeChat sign-in result.
 */
package com.polestar.core.base.beans.wx;

public class WxUserLoginResult {
    private String currentCity;
    private String currentIp;

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }
}
