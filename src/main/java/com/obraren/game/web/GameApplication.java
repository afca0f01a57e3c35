/*
 * Sets up the app's process-wide holders and monitors in onCreate, initialising each holder before
 * the code that reads it. It hooks the activity observer up to the main-thread monitor and the
 * foreground tracker, and schedules the periodic heap check. It then stores the business settings
 * from resources, configures the ad core and the product info, and records the start time. Work
 * that needs the privacy agreement lives in initAfterPrivacy, which runs at startup only when
 * agreement was already given.
 */
package com.obraren.game.web;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.branevan.game.business.api.GameBusinessSdk;
import com.bytedance.apm6.task.Task;
import com.bytedance.apm6.task.TaskRunner;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.zx.a.runtime.SdkContext;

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
import unnamed.AppHeapDumper;
import unnamed.DeviceInfo;
import unnamed.DumpCheckTask;
import unnamed.GameUrls;
import unnamed.MainThreadMonitor;
import unnamed.MemoryDumpController;

import sensor.scenead.ext.NetworkChangeReceiver;

/**
 * The app: sets up the holders that the code reads from the start, and what needs the privacy
 * agreement once it is given.
 */
public class GameApplication extends Application {
    private static final long HEAP_CHECK_PERIOD_MS = 60_000L;
    private final AppProvider appProvider = new AbstractApplicationHolder() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken before any setup, so the start time passed to AnalyticsReporter includes the time
        // the inits below take.
        long startTime = System.currentTimeMillis();
        appProvider.init(this);
        // AppContext must hold the context early, because the APM file storage and ApmContext's
        // readiness read it.
        AppContext.init(this);
        SdkContext.Holder.INSTANCE.init(this);
        ActivityLifeObserver.getInstance().init(this);
        MainThreadMonitor mainThreadMonitor = MainThreadMonitor.getInstance();
        // Both flags are set before register starts delivering activity callbacks to the monitor.
        mainThreadMonitor.inited = true;
        mainThreadMonitor.enabled = true;
        ActivityLifeObserver.getInstance().register(mainThreadMonitor);
        ActivityLifeObserver.getInstance().addAppStateListener(AppForegroundTracker.INSTANCE);
        ActivityTracker.getInstance();
        startHeapDumpCheck();
        // GameBusinessSdk.init must come before any use of its context, such as by LaunchTimeStore
        // and Store; the cipher key, default channel and game-host switch come from resources.
        GameBusinessSdk.init(this, getString(R.string.cipher_key), getString(R.string.default_channel),
                getResources().getBoolean(R.bool.use_game_host));
        AdCoreConfig.init(this, AppState.INSTANCE.getChannel());
        AdCoreConfig.setBaseUrl(getString(R.string.ad_base_url));
        GameUrls.INSTANCE.setProductInfo(getString(R.string.product_id), getString(R.string.product_serial));
        AnalyticsReporter.INSTANCE.initAppStartTime(startTime);
        // Without agreement nothing in initAfterPrivacy runs here; it has to be called separately
        // once agreement is given.
        if (AppState.INSTANCE.getPrivacyAgreed()) {
            initAfterPrivacy();
        }
    }

    /** The memory monitor: a heap dump through the app's dumper once memory use reaches the setting. */
    private void startHeapDumpCheck() {
        MemoryDumpController memory = MemoryDumpController.getInstance();
        memory.dumper = new AppHeapDumper(this, memory);
        DumpCheckTask check = new DumpCheckTask(memory,
                new com.bytedance.memory.aa.a(getResources().getInteger(R.integer.heap_dump_percent)));
        // The task's future is kept on the controller; HEAP_CHECK_PERIOD_MS is 60,000 ms (one
        // minute), and the check runs on TaskRunner's single thread.
        memory.checkFuture = TaskRunner.schedule(new Task(0, HEAP_CHECK_PERIOD_MS) {
            @Override
            public void run() {
                check.run();
            }
        });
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
        // Registered only after agreement, so connectivity changes are not received before then.
        registerReceiver(new NetworkChangeReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
