/*
 * Stand-in for the com.polestar.core ad framework's ad loader: the framework is not to be had here.
 * It keeps what a loader is made with and runs its life cycle: load runs the subclass's load hook,
 * show runs its show hook, and the failure calls record what failed and pass it to the listener.
 */
package com.polestar.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

public abstract class AdLoader {
    protected final Context context;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final IAdListener adListener;
    protected final AdWorkerParams params;
    protected final String sceneAdId;
    protected String positionId;
    protected double ecpm;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    private String failMessage;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
    }

    public void load() {
        doLoad();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    /** The subclass's load hook. */
    protected void doLoad() {
    }

    /** The subclass's show hook. */
    protected void doShow(Activity activity) {
    }

    /** This loader could not fill: the listener is told. */
    protected void loadNext() {
        if (adListener != null) {
            adListener.onAdFailed(failMessage);
        }
    }

    protected void loadFailStat(String msg) {
        failMessage = msg;
    }

    protected void showFailStat(String msg) {
        failMessage = msg;
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
