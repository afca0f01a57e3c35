package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {

    private List<String> aliveActivities = new ArrayList<>();

    private List<Long> aliveTimes = new ArrayList<>();

    private List<String> finishedActivities = new ArrayList<>();

    private List<Long> finishedTimes = new ArrayList<>();

    private String createdActivity;
    private long createdTime;

    private String startedActivity;
    private long startedTime;

    private String resumedActivity;
    private long resumedTime;

    private String pausedActivity;
    private long pausedTime;

    private String stoppedActivity;
    private long stoppedTime;

    private long pauseUptime;

    private LinkedList<ActivityEvent> events = new LinkedList<>();

    private int maxEvents = 50;

    private Application application;

    private Context context;

    private boolean visible = false;

    // 处于 resume 状态的 Activity 数
    private int resumedCount;

    private volatile static ActivityTracker instance;

    private static boolean hasCreated;
    private static boolean hasSavedState;

    public static void setAppStarted() {
        ActivityTracker.appStarted = true;
    }


    private ActivityTracker(@NonNull Application context) {
        this.context = context;
        this.application = context;
        this.pauseUptime = -1;

        try {
            registerCallbacks();
        } catch (Throwable ignore) {
        }
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker(com.apm.insight.kaituozhe.kaierteren());
                }
            }
        }
        return instance;
    }

    private void registerCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (application != null) {
                Application.ActivityLifecycleCallbacks callbacks =
                        new Application.ActivityLifecycleCallbacks() {
                            @Override
                            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                                createdActivity = activity.getClass().getName();
                                createdTime = System.currentTimeMillis();

                                hasSavedState = savedInstanceState != null;
                                hasCreated = true;

                                aliveActivities.add(createdActivity);
                                aliveTimes.add(createdTime);

                                recordEvent(createdActivity, createdTime, "onCreate");
                            }

                            @Override
                            public void onActivityDestroyed(Activity activity) {
                                String activityName = activity.getClass().getName();

                                int index = aliveActivities.indexOf(activityName);
                                if (index > -1 && index < aliveActivities.size()) {
                                    aliveActivities.remove(index);
                                    aliveTimes.remove(index);
                                }

                                finishedActivities.add(activityName);

                                long time = System.currentTimeMillis();
                                finishedTimes.add(time);

                                recordEvent(activityName, time, "onDestroy");
                            }

                            @Override
                            public void onActivityPaused(Activity activity) {
                                pausedActivity = activity.getClass().getName();
                                pausedTime = System.currentTimeMillis();

                                resumedCount--;
                                if (resumedCount <= 0) {
                                    if (resumedCount == 0) {
                                        visible = false;
                                        hasCreated = false;
                                        pauseUptime = SystemClock.uptimeMillis();
                                    } else {
                                        // 兜底修复
                                        resumedCount = 0;
                                        visible = false;
                                        hasCreated = false;
                                        pauseUptime = SystemClock.uptimeMillis();
                                    }
                                }

                                recordEvent(pausedActivity, pausedTime, "onPause");
                            }

                            @Override
                            public void onActivityResumed(Activity activity) {
                                resumedActivity = activity.getClass().getName();
                                resumedTime = System.currentTimeMillis();
                                resumedCount++;

                                if (!visible) {
                                    if (firstLaunch) {
                                        firstLaunch = false;
                                        launchType = 1;
                                        launchTime = resumedTime;
                                    }

                                    if (resumedActivity.equals(pausedActivity)) {
                                        if (hasCreated && !hasSavedState) {
                                            launchType = 4;
                                            launchTime = resumedTime;
                                        }

                                        if (!hasCreated) {
                                            launchType = 3;
                                            launchTime = resumedTime;
                                        }
                                    }
                                    visible = true;
                                }

                                recordEvent(resumedActivity, resumedTime, "onResume");
                            }

                            @Override
                            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                            }

                            @Override
                            public void onActivityStarted(Activity activity) {
                                startedActivity = activity.getClass().getName();
                                startedTime = System.currentTimeMillis();

                                recordEvent(startedActivity, startedTime, "onStart");

                            }

                            @Override
                            public void onActivityStopped(Activity activity) {
                                stoppedActivity = activity.getClass().getName();
                                stoppedTime = System.currentTimeMillis();

                                recordEvent(stoppedActivity, stoppedTime, "onStop");

                            }
                        };

                application.registerActivityLifecycleCallbacks(callbacks);
            }
        }
    }

    private JSONArray aliveActivitiesJson() {
        JSONArray arr = new JSONArray();
        try {
            if (aliveActivities == null || aliveActivities.isEmpty()) {
                return arr;
            }
            for (int i = 0; i < aliveActivities.size(); i++) {
                arr.put(toJson(aliveActivities.get(i), aliveTimes.get(i)));
            }
        } catch (Throwable ignore) {
        }
        return arr;
    }

    private JSONArray finishedActivitiesJson() {
        JSONArray arr = new JSONArray();
        try {
            if (finishedActivities == null || finishedActivities.isEmpty()) {
                return arr;
            }
            for (int i = 0; i < finishedActivities.size(); i++) {
                arr.put(toJson(finishedActivities.get(i), finishedTimes.get(i)));
            }
        } catch (Throwable ignore) {
        }
        return arr;
    }

    private JSONObject toJson(String activity, long time) {
        JSONObject o = new JSONObject();
        try {
            o.put("name", activity);
            o.put("time", time);
        } catch (JSONException e) {
            // not happen
        }
        return o;
    }

    private void recordEvent(String activity, long time, String detail) {
        try {
            ActivityEvent event = obtainEvent(activity, detail, time);
            event.detail = detail;
            event.activity = activity;
            event.time = time;
        } catch (Throwable ignore) {
        }
    }

    public long getTimeSincePause() {
        return SystemClock.uptimeMillis() - pauseUptime;
    }

    public boolean isVisible() {
        return visible;
    }

    public JSONObject getSummary() {
        JSONObject summary = new JSONObject();
        try {
            summary.put("last_create_activity", toJson(createdActivity, createdTime));
            summary.put("last_start_activity", toJson(startedActivity, startedTime));
            summary.put("last_resume_activity", toJson(resumedActivity, resumedTime));
            summary.put("last_pause_activity", toJson(pausedActivity, pausedTime));
            summary.put("last_stop_activity", toJson(stoppedActivity, stoppedTime));
            summary.put("alive_activities", aliveActivitiesJson());
            summary.put("finish_activities", finishedActivitiesJson());
        } catch (JSONException ignore) {
        }
        return summary;
    }

    public @NonNull String getResumedActivityName() {
        return String.valueOf(resumedActivity);
    }

    public JSONArray getEventsJson() {
        JSONArray result = new JSONArray();
        ArrayList<ActivityEvent> temp = new ArrayList<>(events);
        for (ActivityEvent e : temp) {
            result.put(e.toString());
        }
        return result;
    }

    // 达到上限后复用最早的事件对象
    private ActivityEvent obtainEvent(String activity, String detail, long time) {
        ActivityEvent event = null;
        if (events.size() >= maxEvents) {
            event = events.poll();
            if (event != null) {
                events.add(event);
            }
        }

        if (event == null) {
            event = new ActivityEvent(activity, detail, time);
            events.add(event);
        }
        return event;
    }

    private static long launchTime = -1;
    private static boolean firstLaunch = true;

    // launch type
    private static int launchType = 1;
    private static boolean appStarted;

    public static long getLaunchTime() {
        return launchTime;
    }

    public static int getLaunchType() {
        return launchType == 1 ? (appStarted ? 2 : 1) : launchType;
    }


    private static class ActivityEvent {
        String detail;
        long time;
        String activity;

        ActivityEvent(String activity, String detail, long time) {
            this.detail = detail;
            this.time = time;
            this.activity = activity;
        }

        @Override
        public String toString() {
            return com.apm.insight.l.huojian.huren().format(new Date(time)) + " : " + activity + " " + detail;
        }
    }
}
