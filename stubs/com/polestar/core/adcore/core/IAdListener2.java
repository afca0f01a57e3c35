/*
 * Stand-in for the com.polestar.core ad framework's listener of one ad that also takes the errors of
 * a failed show or reward.
 */
package com.polestar.core.adcore.core;

import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.core.bean.huren;

public interface IAdListener2 extends IAdListener {
    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdExtraReward(huren reward);
}
