/*
 * Measures how long the app stays in use once a given activity has been shown, and keeps a per-day
 * count of that activity's resumes in a preference store. The lifecycle callbacks open a span by
 * setting sessionStart. The first opening of the target activity creates a repeating timer whose
 * DelayedTask closes the span, saves the counts and dispatches an ActivityDurationEvent. After
 * each report, sessionTask is posted to resetSession, which either starts a fresh span or, when
 * the last screen was closed, leaves none open. A sessionStart of 0 means no span is open.
 */
package unnamed;

import android.app.Activity;

import com.polestar.core.adcore.core.AdCoreConfig;

import java.util.Calendar;

/**
 * 活动时长统计
 */

public class ActivityTimer {

    /**
     * The timer's first run is 60,000 ms after scheduling and later runs are 180,000 ms apart, so
     * a span that is never interrupted is reported about every three minutes.
     */
    private static final int PERIOD_MS = 180 * 1000;
    private static final int INITIAL_DELAY_MS = 60 * 1000;

    /**
     * Timer task that reports only while a span is open; the reset is posted to AdThreadUtil only
     * after finishSession has captured the duration and dispatched the event.
     */
    private class DelayedTask implements Runnable {
        @Override
        public void run() {
            long s = System.currentTimeMillis();
            if (sessionStart != 0) {
                finishSession();
                AdThreadUtil.post(sessionTask);
            }


            long e = System.currentTimeMillis() - s;
            if (e > 1685447174862L) {
                System.out.println(e + "");
            }
        }
    }

    /**
     * Starts with no open span and no pending reset, then loadState reads the stored day and count
     * through AdCoreConfig's context, so that context is needed before construction.
     */
    public ActivityTimer(String targetActivity) {
        this.targetActivity = targetActivity;
        this.sessionTask = new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        };
        sessionStart = 0;
        sessionDuration = 0;
        resetPending = false;
        loadState();
    }

    /**
     * Writes the count together with its day, so a later loadState can tell whether the stored
     * count belongs to today.
     */
    private void saveCounts() {
        long s = System.currentTimeMillis();
        store.putInt(DAILY_COUNT_KEY, dailyCount);
        store.putInt(com.obraren.game.commongamenew.StringDecoder.decode(""), dayOfYear);

        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * Milliseconds since sessionStart, meaningful only while a span is open; for example, a start
     * of 1,000 and a current time of 61,000 give 60,000.
     */
    private long computeDuration() {
        long s = System.currentTimeMillis();
        long v = System.currentTimeMillis() - sessionStart;
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
        return v;
    }

    private boolean hasTimer() {
        long s = System.currentTimeMillis();
        boolean b = timer != null;
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
        return b;
    }

    /**
     * Matches substrings of the simple class name; with the empty excludedNames shown, the loop
     * never runs and the result is false.
     */
    private boolean isExcluded(String name) {
        long s = System.currentTimeMillis();
        for (String excluded : excludedNames) {
            if (name.contains(excluded)) {
                long e = System.currentTimeMillis() - s;
                if (e > 1685447174862L) {
                    System.out.println(e + "");
                }
                return true;
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
        return false;
    }
    /**
     * Captures the span length, refreshes the day without counting a new visit, persists the
     * counts, and then reports the duration and today's count in one event.
     */
    private void finishSession() {
        long s = System.currentTimeMillis();
        sessionDuration = computeDuration();
        updateDailyCount(false);
        saveCounts();
        EventDispatcher.dispatch(new com.polestar.core.common.ActivityDurationEvent(sessionDuration, dailyCount));

        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * Truncates to whole seconds, so 125,400 ms gives 125.
     */
    private int sessionSeconds() {
        long s = System.currentTimeMillis();
        int v = (int) (sessionDuration / 1000);
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
        return v;
    }

    /**
     * Counts a visit only when newSession is true, but a day change sets the count to 1 whatever
     * newSession is. For example, with stored day 100 and count 3, a true call on day 100 gives 4,
     * while any call on day 101 gives count 1 and day 101.
     */
    private void updateDailyCount(boolean newSession) {
        long s = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == day) {
            if (newSession) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = day;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * Compares the activity's canonical class name with the name given to the constructor.
     */
    private boolean isTargetActivity(Activity activity) {
        long s = System.currentTimeMillis();
        boolean b = activity.getClass().getCanonicalName().equals(targetActivity);
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
        return b;
    }

    /**
     * Runs where AdThreadUtil posts it, after a timer report, and hands over to resetSession.
     */
    private void onTimeout() {
        long s = System.currentTimeMillis();
        AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
        resetSession();
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    private void resetSession() {
        long s = System.currentTimeMillis();
        // resetPending comes from onActivityClosed when no activity is left on screen, and the
        // span then stays closed until onActivityOpened opens one. Otherwise a fresh span starts
        // now, so each report covers only the time since the previous report.
        if (resetPending) {
            resetPending = false;
            sessionStart = 0;
        } else {
            sessionStart = System.currentTimeMillis();
        }
        sessionDuration = 0;
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * A stored day that differs from today means the stored count is stale, so the count restarts
     * at 0; the new values are written only at the next saveCounts.
     */
    private void loadState() {
        long s = System.currentTimeMillis();
        store = new PreferenceStore(AdCoreConfig.getContext(), FILE);
        dailyCount = store.getInt(DAILY_COUNT_KEY);
        dayOfYear = store.getInt(com.obraren.game.commongamenew.StringDecoder.decode(""));
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != day) {
            // new day
            dayOfYear = day;
            dailyCount = 0;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * Only the target activity counts: each resume of it adds one to today's count and saves the
     * counts at once.
     */
    public void onActivityResumed(Activity activity) {
        long s = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1685447174862L) {
                System.out.println(e + "");
            }
            return;
        }
        updateDailyCount(true);
        saveCounts();
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * Acts only once the timer exists. resetPending is set before fireNow so that the next
     * resetSession closes the span rather than opening a new one.
     */
    public void onActivityClosed(Activity activity, int activitiesOnScreen) {
        long s = System.currentTimeMillis();
        if (hasTimer()) {
            sessionDuration = computeDuration();
            // A nonzero count means other activities are still on screen, so the span continues
            // and only its interim length is logged.
            if (activitiesOnScreen == 0) {
                String name = activity.getClass().getSimpleName();
                if (isExcluded(name)) {
                    AdLogger2.warn(TAG, com.obraren.game.commongamenew.StringDecoder.decode("") +
                            activity.getClass().getSimpleName());
                    long e = System.currentTimeMillis() - s;
                    if (e > 1685447174862L) {
                        System.out.println(e + "");
                    }
                    return;
                }
                AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                resetPending = true;
                timer.fireNow();
            }
            AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode("") +
                    sessionSeconds() + com.obraren.game.commongamenew.StringDecoder.decode(""));
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    /**
     * The timer is created only when the target activity is first opened; before that, openings of
     * other activities do nothing.
     */
    public void onActivityOpened(Activity activity, int activitiesOnScreen) {
        long s = System.currentTimeMillis();
        if (timer == null) {
            if (isTargetActivity(activity)) {
                timer = new RepeatingTimer();
                timer.schedule(new DelayedTask(), INITIAL_DELAY_MS, PERIOD_MS);
                AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            }
        }
        if (hasTimer()) {
            AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            // An open span is left running and only its current length is logged. A new span
            // starts only when none is open and the activity is not excluded, and the timer is
            // restarted along with it.
            if (sessionStart != 0) {
                sessionDuration = computeDuration();
                AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode("") +
                        sessionSeconds() + com.obraren.game.commongamenew.StringDecoder.decode(""));
            } else {
                String name = activity.getClass().getSimpleName();
                if (isExcluded(name)) {
                    AdLogger2.warn(TAG, com.obraren.game.commongamenew.StringDecoder.decode("") + name);
                } else {
                    sessionStart = System.currentTimeMillis();
                    if (timer != null) timer.restart();
                    AdLogger2.info(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
                }
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1685447174862L) {
            System.out.println(e + "");
        }
    }

    public static final String TAG = com.obraren.game.commongamenew.StringDecoder.decode("");
    public static final String FILE = com.obraren.game.commongamenew.StringDecoder.decode("");
    public static final String DAILY_COUNT_KEY = com.obraren.game.commongamenew.StringDecoder.decode("");
    /**
     * Class-name fragments whose activities neither open nor close a span; the array is empty
     * here, so no activity is excluded.
     */
    public static final String[] excludedNames = {};

    private final String targetActivity;
    private RepeatingTimer timer;
    private final Runnable sessionTask;
    /**
     * Epoch milliseconds at which the open span began, or 0 when no span is open.
     */
    private long sessionStart;
    /**
     * Span length in milliseconds from the last computeDuration call; resetSession sets it back to
     * 0.
     */
    private long sessionDuration;
    /**
     * Today's visit count, persisted together with dayOfYear by saveCounts.
     */
    private int dailyCount;
    private int dayOfYear;
    /**
     * Set when the last activity closes and cleared by resetSession, which then leaves
     * sessionStart at 0.
     */
    private boolean resetPending;

    private PreferenceStore store;

}
