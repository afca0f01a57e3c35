/*
 * Stand-in for the device-id SDK's public callback, which the SDK's caller implements: it is told
 * whether the user authorised the SDK.
 */
package com.zx.sdk.api;

public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
