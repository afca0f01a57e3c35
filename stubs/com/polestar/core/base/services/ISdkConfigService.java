/*
 * Stand-in for the com.polestar.core ad framework's SDK config service: how many ads were shown and clicked.
 */
package com.polestar.core.base.services;

import android.content.Context;

public interface ISdkConfigService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
