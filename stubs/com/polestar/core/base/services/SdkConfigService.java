/*
 * Stand-in for the com.polestar.core ad framework's SDK config service: the framework's ad counters are not to be
 * had here, so no ad has been counted as shown or clicked.
 */
package com.polestar.core.base.services;

import android.content.Context;

class SdkConfigService implements ISdkConfigService {
    @Override
    public int getAdShowTimes(Context context) {
        return 0;
    }

    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
