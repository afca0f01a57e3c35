/*
 * Robolectric's setup drives MainActivity from create through resume, after which the run lists
 * the view tree under main_container, looks up the first WebView and the latest alert dialog, and
 * reads global state the start left behind; all of it goes into one builder printed at the end,
 * and nothing is asserted.
 */
package com.obraren.game.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.branevan.game.business.api.GameBusinessSdk;
import com.polestar.core.adcore.core.AdCoreConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnalyticsReporter;
import unnamed.AppState;

/**
 * The README's start example, not a test: starts the app as Android would (Application, then the
 * launcher Activity up to resumed) under Robolectric and prints what is on screen and what the
 * start set going.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder out = new StringBuilder("\n== view tree of the resumed launcher activity ==\n");
        describe(activity.getWindow().getDecorView().findViewById(R.id.main_container), 0, out);
        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        // Null when no dialog was shown during the start, so the dialog line is only added for a
        // showing one.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== dialog on screen: ").append(shadowOf(dialog).getTitle()).append(" / ")
                    .append(shadowOf(dialog).getMessage()).append('\n');
        }
        out.append("== web view loaded: ").append(shadowOf(webView).getLastLoadedUrl()).append('\n');
        // The label names the last value the anti-addiction poll, but the value is just the time
        // of the next task queued on the main looper, whatever that task is.
        out.append("== set going at start ==\n")
                .append("Application: ").append(activity.getApplication().getClass().getName()).append('\n')
                .append("GameBusinessSdk context: ").append(GameBusinessSdk.getContext()).append('\n')
                .append("AdCoreConfig application: ").append(AdCoreConfig.getApplication()).append('\n')
                .append("AnalyticsReporter start time: ").append(AnalyticsReporter.INSTANCE.getAppStartTime()).append('\n')
                .append("privacy agreed: ").append(AppState.INSTANCE.getPrivacyAgreed()).append('\n')
                .append("activity on EventBus: ").append(EventBus.getDefault().isRegistered(activity)).append('\n')
                .append("anti-addiction poll scheduled at uptime ms: ")
                .append(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()).append('\n');
        System.out.println(out);
    }

    /**
     * Appends one line per view, indented two spaces per depth level, then recurses into each
     * child in order; a view at depth 2 gets four leading spaces.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getName());
        // Views without an id are skipped because getResourceEntryName has no entry to look up for
        // NO_ID.
        if (view.getId() != View.NO_ID) {
            out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        // Both INVISIBLE and GONE print as hidden.
        out.append(view.getVisibility() == View.VISIBLE ? " visible" : " hidden").append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }

    /**
     * Preorder depth-first search: the view itself is checked before its children, the first match
     * wins, and null comes back when no view of the type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
