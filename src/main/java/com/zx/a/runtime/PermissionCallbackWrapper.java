/*
 * Wraps a caller's PermissionCallback so that each result first updates SDK state on the shared
 * thread pool. On grant, the caller is told from inside AuthorizedTask after the status is saved.
 * On denial, UnauthorizedTask is queued and the caller is told at once on the calling thread, so
 * it may hear before the queued task has run.
 */
package com.zx.a.runtime;

import com.zx.sdk.api.PermissionCallback;

/**
 * 权限申请结果回调封装
 */
public class PermissionCallbackWrapper implements PermissionCallback {
    public PermissionCallback callback;
    public PermissionCallbackWrapper(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        try {
            // With a null callback neither result does anything, not even the state update.
            if (callback != null) {
                AuthManager authManager = AuthManager.getInstance();
                ThreadPool.Holder.INSTANCE.executor.execute(new AuthorizedTask(authManager, callback));
            }
        } catch (Throwable e) {
            ZxLog.logError(e);
        }
    }

    @Override
    public void onUnauthorized() {
        try {
            if (callback != null) {
                AuthManager authManager = AuthManager.getInstance();
                ThreadPool.Holder.INSTANCE.executor.execute(new UnauthorizedTask(authManager));
                callback.onUnauthorized();
            }
        } catch (Throwable e) {
            ZxLog.logError(e);
        }
    }
}
