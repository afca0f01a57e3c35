package com.obraren.game.web;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.branevan.game.business.api.GameBusinessSdk;
import com.polestar.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractApplicationHolder;
import unnamed.AnalyticsReporter;
import unnamed.ActivityTracker;
import unnamed.AppContext;
import unnamed.AppForegroundTracker;
import com.bytedance.apm.core.ActivityLifeObserver;
import unnamed.AppProvider;
import unnamed.AppState;
import unnamed.DeviceInfo;
import unnamed.GameUrls;
import unnamed.MainThreadMonitor;

import sensor.scenead.ext.NetworkChangeReceiver;

/**
 * The app: sets up the holders that the code reads from the start, and what needs the privacy
 * agreement once it is given.
 */
public class GameApplication extends Application {
    private final AppProvider appProvider = new AbstractApplicationHolder() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        long startTime = System.currentTimeMillis();
        appProvider.init(this);
        AppContext.init(this);
        ActivityLifeObserver.getInstance().init(this);
        MainThreadMonitor mainThreadMonitor = MainThreadMonitor.getInstance();
        mainThreadMonitor.inited = true;
        mainThreadMonitor.enabled = true;
        ActivityLifeObserver.getInstance().register(mainThreadMonitor);
        ActivityLifeObserver.getInstance().addAppStateListener(AppForegroundTracker.INSTANCE);
        ActivityTracker.getInstance();
        GameBusinessSdk.init(this, getString(R.string.cipher_key), getString(R.string.default_channel),
                getResources().getBoolean(R.bool.use_game_host));
        AdCoreConfig.init(this, AppState.INSTANCE.getChannel());
        AdCoreConfig.setBaseUrl(getString(R.string.ad_base_url));
        GameUrls.INSTANCE.setProductInfo(getString(R.string.product_id), getString(R.string.product_serial));
        AnalyticsReporter.INSTANCE.initAppStartTime(startTime);
        if (AppState.INSTANCE.getPrivacyAgreed()) {
            initAfterPrivacy();
        }
    }

    /** What may run only once the user has agreed to the privacy policy. */
    public void initAfterPrivacy() {
        try {
            AnalyticsReporter.INSTANCE.registerSuperProperties(new JSONObject()
                    .put("channel", AppState.INSTANCE.getChannel())
                    .put("h5", AppState.INSTANCE.getH5Version()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.INSTANCE.sendWhaleInit();
        DeviceInfo.initUserAgent(this);
        registerReceiver(new NetworkChangeReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
