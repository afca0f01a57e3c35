/*
 * Stand-in for the com.polestar.core ad framework's support service: the framework's module would register it
 * with the service registry; none does here.
 */
package com.polestar.core.base.services;

import android.content.Context;

public interface ISupportService {
    void launchWithdrawActivity(Context context);
}
