/*
 * Before each test a value is stored under app_config_61 in game_prefs and the launcher activity
 * is set up, so the app starts with that stored value; the test then sends Flutter method calls on
 * the sendMessage channel straight through the page's engine messenger and records every reply in
 * answers, in order, to check replies and their side effects.
 */
package com.branevan.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.obraren.game.web.MainActivity;
import com.obraren.game.web.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class PageFlutterFragmentTest {
    private ActivityController<MainActivity> controller;
    private PageFlutterFragment page;
    private final List<Object> answers = new ArrayList<>();
    /**
     * Records success values as they are, errors as "error" plus the code, and notImplemented as a
     * word, so one list shows every kind of reply.
     */
    private final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object value) { answers.add(value); }
        public void error(String code, String message, Object details) { answers.add("error " + code); }
        public void notImplemented() { answers.add("notImplemented"); }
    };

    @Before
    public void startInARestrictedRegion() {
        // commit writes synchronously, so the value is in place before setup below starts the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("game_prefs", Context.MODE_PRIVATE)
                .edit().putString("app_config_61", "20").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        page = (PageFlutterFragment) controller.get().getFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * The assertions after each call rely on the reply being recorded before send returns.
     */
    private void call(String method, Object arguments) {
        page.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .send("sendMessage", new MethodCall(method, arguments), result);
    }

    private String latestTitle() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void privacyCentreCallsShowTheirPagesAndAnswerTheAgreement() {
        call("isPrivacyAgree", null);
        AppState.INSTANCE.setPrivacyAgreed(true);
        call("isPrivacyAgree", null);
        // The answer follows AppState at the time of the call, not at page start.
        assertEquals(List.of(false, true), answers);

        call("tab_user_agreement", null);
        assertEquals(controller.get().getString(R.string.privacy_user_agreement_title), latestTitle());
        call("tab_privacy_policy", null);
        assertEquals(controller.get().getString(R.string.privacy_policy_title), latestTitle());
        call("tab_sdk_setting", null);
        assertEquals(controller.get().getString(R.string.privacy_sdk_title), latestTitle());
        call("tab_feed_back", null);
        assertEquals(controller.get().getString(R.string.privacy_feedback_title), latestTitle());

        call("logcat", Map.of("tag", "Dart", "msg", "hi"));
        assertTrue(ShadowLog.getLogsForTag("Dart").stream().anyMatch(log -> log.msg.equals("hi")));

        // Two agreement answers, then four tab pages and logcat answering once each with null:
        // seven entries.
        assertEquals(Arrays.asList(false, true, null, null, null, null, null), answers);
        call("unknown", null);
        // An unknown method adds nothing, not even a notImplemented entry.
        assertEquals(7, answers.size());

        call("tab_logout", null);
        assertTrue(controller.get().isFinishing());
        // Logout finishes the activity, resets the agreement set true above, and answers once
        // more.
        assertEquals(false, AppState.INSTANCE.getPrivacyAgreed());
        assertEquals(8, answers.size());
    }
}
