/*
 * Background job queued when authorization is denied: clears the shared auth flag and stores
 * status 0, only logging any failure.
 */
package com.zx.a.runtime;

public class UnauthorizedTask implements Runnable {
    public UnauthorizedTask(AuthManager authManager) {
    }

    @Override
    public void run() {
        try {
            // The in-memory flag is reset first, so it reads 0 even if storing the status fails.
            Constants.authState = 0;
            SdkContext.Holder.INSTANCE.storage.setAuthStatus(0);
        } catch (Exception e1) {
            Logger2.error("卓信ID拒绝授权 error: " + e1.getMessage());
        }
    }
}
