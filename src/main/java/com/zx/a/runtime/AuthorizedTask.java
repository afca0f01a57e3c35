/*
 * Background job run after the user grants authorization: it stores the granted status, starts the
 * current auth manager, and then notifies the caller's callback.
 */
package com.zx.a.runtime;

import com.zx.sdk.api.PermissionCallback;

public class AuthorizedTask implements Runnable {
    public final PermissionCallback callback;

    /**
     * The manager argument is not kept; run looks up AuthManager.current() itself.
     */
    public AuthorizedTask(AuthManager authManager, PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SdkContext.Holder.INSTANCE.storage.setAuthStatus(1);
            Logger2.info("用户已授权获取卓信ID");
            // A failure to start is only logged, so the callback still receives onAuthorized.
            try {
                AuthManager.current().start(Constants.DEFAULT);
            } catch (Exception e1) {
                Logger2.error(e1.getMessage());
            }
            callback.onAuthorized();
        } catch (Exception e) {
            Logger2.error("卓信ID授权失败 error: " + e.getMessage());
        }
    }
}
