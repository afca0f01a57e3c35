/*
 * Sets up the app's one screen and hands its life cycle to the privacy, permission and
 * anti-addiction helpers. onCreate registers the activity on the default EventBus, adds one of two
 * fragments on a fresh start, and applies the addiction policy with this activity as the callback.
 * It then either waits for the privacy agreement or goes straight to the notification permission
 * prompt. Bus messages with code EVENT_GAME_LAUNCHED mark the splash as shown, and those with
 * EVENT_NOTIFICATION post a notification. Each of the four policy callbacks ends in a
 * non-cancelable dialog that finishes the activity, while onResume and onPause tell the guard when
 * play resumes and pauses.
 */
package com.obraren.game.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.branevan.audit.PageFlutterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import unnamed.AddictionGuard;
import unnamed.AddictionPolicy;
import unnamed.AnalyticsReporter;
import unnamed.AppState;
import unnamed.EventMessage;
import unnamed.PermissionTimeStore;
import unnamed.PrivacyCenter;
import unnamed.RegionChecker;
import unnamed.StatusBarUtils;
import unnamed.StorageKeys;

/**
 * The launcher: asks for the privacy agreement, shows the game page (in a restricted region the
 * Flutter page instead) and keeps the anti-addiction policy in force.
 */
public class MainActivity extends Activity implements AddictionPolicy {
    /**
     * Codes that onEvent compares with EventMessage.getCode(); a message with any other code is
     * ignored.
     */
    public static final int EVENT_GAME_LAUNCHED = 10000;
    public static final int EVENT_NOTIFICATION = 10001;
    private static final String NOTIFICATION_CHANNEL = "game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_main);
        // Paired with the unregister in onDestroy; without that, the default bus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        // On re-creation the fragment manager restores the earlier fragment, so adding one here
        // again would stack a second page in main_container.
        if (savedInstanceState == null) {
            Fragment page = RegionChecker.INSTANCE.isRestrictedRegion(this) ? new PageFlutterFragment() : new MainWebFragment();
            getFragmentManager().beginTransaction().add(R.id.main_container, page).commit();
        }
        AddictionGuard.getInstance().applyPolicy(this);
        PrivacyCenter.Manager.init(this);
        // Before agreement, both initAfterPrivacy and the permission prompt wait for the agreement
        // callback; once agreed, the prompt comes at once.
        if (!AppState.INSTANCE.getPrivacyAgreed()) {
            PrivacyCenter.Manager.getInstance().requestAgreement(this::onPrivacyAgreed);
        } else {
            requestNotificationPermission();
        }
    }

    /** What the agreement allows: the app's deferred start, and the permission prompt. */
    private void onPrivacyAgreed() {
        ((GameApplication) getApplication()).initAfterPrivacy();
        requestNotificationPermission();
    }

    /** The notification permission is asked for at most once a day. */
    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so nothing is
        // asked below that. The time is recorded before the prompt, so shouldRequest governs the
        // next attempt whatever the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && PermissionTimeStore.INSTANCE.shouldRequest(StorageKeys.splashPermissionKey)) {
            PermissionTimeStore.INSTANCE.recordTime(StorageKeys.splashPermissionKey);
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        if (message.getCode() == EVENT_GAME_LAUNCHED) {
            AppState.INSTANCE.setSplashShown(true);
            if (AppState.INSTANCE.getPrivacyAgreed()) {
                AnalyticsReporter.INSTANCE.trackAppLoading("finish");
            }
        } else if (message.getCode() == EVENT_NOTIFICATION) {
            // Messages with this code carry a JSONObject with title, content and id fields.
            showNotification((JSONObject) message.getData());
        }
    }

    private void showNotification(JSONObject payload) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists does not add a second channel, so this runs
        // on every notification; the id ties the builder below to it.
        manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.bg_start)
                .setContentTitle(payload.optString("title"))
                .setContentText(payload.optString("content"))
                .build();
        // Missing fields fall back to optString's empty string and optInt's 0, so payloads without
        // an id replace one another's notification.
        manager.notify(payload.optInt("id"), notification);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AddictionGuard.getInstance().resumeMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AddictionGuard.getInstance().pauseMode();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLimitExceeded() {
        stopPlay(R.string.addiction_limit_exceeded);
    }

    @Override
    public void reportAtNight() {
        stopPlay(R.string.addiction_night);
    }

    /**
     * Under and over the limit both show the same time-limit text.
     */
    @Override
    public void reportUnderLimit() {
        stopPlay(R.string.addiction_time_limit);
    }

    @Override
    public void reportOverLimit() {
        stopPlay(R.string.addiction_time_limit);
    }

    /** Play stops: the user is told why and the game closes. */
    private void stopPlay(int messageId) {
        // Back presses and outside taps cannot dismiss it; OK is the only way out, and it finishes
        // the activity.
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
