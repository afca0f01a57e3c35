package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class SessionManager {
    public static long sessionIdCounter; // 事件自增id，每次session开始时重置为10000
    public static long sessionBase;
    public final com.apm.applog.huren appLog; // 用来给当前session添加公共属性
    public final EngineContext config; // 管理配置数据

    public String sessionId; // session的唯一id
    public volatile String firstSessionId; // 第一个session的id
    public volatile boolean isForeground; // session开始时APP是前台启动还是后台启动
    public long sessionStart = -1; // session开始的时间
    public volatile long lastSendTime; // 上一次发送的时间
    public long lastPlayTime; // 最后一个pv的开始时间
    public ca.da.ca.ia.jueshi lastActivityEvent; // 当前的activity的pv
    public ca.da.ca.ia.jueshi lastProcessEvent; // 当前进程的pv
    public int sendTimes;  // 当前session 发送多少次

    public String dayKey; // 上次启动的日期（年月日）
    public int sessionOrder;//会话序号，同一天第几次打开
    public static NoOpEvent noOpEvent;

    public SessionManager(EngineContext config) {
        this.config = config;
        appLog = com.apm.applog.huren.a(config.initConfig.huren());
    }

    public static long nextEventId() {
        return ++sessionIdCounter;
    }

    public static boolean isEndEvent(ca.da.ca.ia.huren event) {
        if (event instanceof ca.da.ca.ia.jueshi) {
            return ((ca.da.ca.ia.jueshi) event).xiaoniu();
        }
        return false;
    }

    // 返回session开始事件，事件为NoOpEvent时返回null
    public synchronized ca.da.ca.ia.kaituozhe startSession(ca.da.ca.ia.huren event, ArrayList<ca.da.ca.ia.huren> events, boolean visible) {
        long time;
        if (event instanceof NoOpEvent) {
            time = -1;
        } else {
            time = event.c;
        }

        sessionId = UUID.randomUUID().toString(); // 重新生成sessionId
        if (visible && !config.firstSessionDisabled) {
            if (TextUtils.isEmpty(firstSessionId)) {
                firstSessionId = sessionId;
            }
        }

        sessionIdCounter = 10000;
        sessionStart = time; // session 开始的时间
        isForeground = visible; // 是否前台启动
        lastPlayTime = 0; // 上一次pv开始的时间,容错
        lastSendTime = 0; // 上次发送时长时间
        if (visible) {
            ca.da.ca.fa.laoying configStore = config.configManager;
            Calendar calendar = Calendar.getInstance();
            String key = StringHelper.newBuilder("").append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
            if (TextUtils.isEmpty(dayKey)) {
                dayKey = configStore.juejin.getString("session_last_day", "");
                sessionOrder = configStore.juejin.getInt("session_order", 0);
            }
            if (!key.equals(dayKey)) {
                dayKey = key;
                sessionOrder = 1;
            } else {
                sessionOrder++;
            }
            configStore.juejin.edit().putString("session_last_day", key).putInt("session_order", sessionOrder).apply();
            sendTimes = 0;
            lastSendTime = event.c;
        }
        ca.da.ca.ia.kaituozhe e = null;
        if (time != -1) {
            e = new ca.da.ca.ia.kaituozhe();
            e.e = sessionId;
            e.n = !isForeground;
            e.d = nextEventId();
            e.yongshi(sessionStart);
            e.m = config.initConfig.a();
            e.l = config.initConfig.huixiong();
            e.f = sessionBase;
            e.g = appLog.n();
            e.h = appLog.i();
            e.i = appLog.kaituozhe();
            if (visible) {
                config.configManager.buxingzhe();
            }
            e.p = 0; // 固定为0
            events.add(e);
        }
        if (com.apm.applog.huren.huojian_3 <= 0) {
            com.apm.applog.huren.huojian_3 = 6;
        }
        ca.da.ca.ja.gongniu.huojian(StringHelper.newBuilder("startSession, ").append(isForeground ? "fg" : "bg").append(", ").append(sessionId).toString());
        return e;
    }

    // 返回play_session的Bundle，如果不是符合条件的返回null
    public synchronized Bundle buildPlayBundle(long time, long interval) {
        long last = lastSendTime;
        if (config.configManager.huojian.J() && isActive() && last > 0 && time - last > interval) {
            final Bundle b = new Bundle();
            b.putInt("session_no", sessionOrder);
            ++sendTimes;
            b.putInt("send_times", sendTimes);
            b.putLong("current_duration", (time - last) / 1000L); // 毫秒换成秒
            b.putString("session_start_time", ca.da.ca.ia.huren.a.format(new Date(sessionStart)));
            lastSendTime = time;
            return b;
        }
        return null;
    }

    // 填充session相关字段和公共数据
    public void fillEvent(ca.da.ca.ia.huren event) {
        if (event == null) return;
        event.f = sessionBase;
        event.g = appLog.n();
        event.h = appLog.i();
        event.e = sessionId;
        event.d = nextEventId();
        event.i = appLog.kaituozhe();
        event.j = NetworkUtils.NetworkType.UNKNOWN.getValue(); // 网络状态
    }

    // 处理事件的类型，包括session 启动，同时处理 pv的封装
    public boolean handleEvent(ca.da.ca.ia.huren event, ArrayList<ca.da.ca.ia.huren> events) {
        boolean isPage = (event instanceof ca.da.ca.ia.jueshi);
        boolean activityShow = isEndEvent(event);
        boolean start = false;
        if (config == null || config.configManager == null || !config.configManager.gongniu_2) {
            if (sessionStart == -1) { // 第一个进来的事件
                startSession(event, events, isEndEvent(event));
                start = true;
            } else if (!isForeground && activityShow) { // 后台session中出现前台页面
                startSession(event, events, true);
                start = true;
            } else if ((lastPlayTime != 0) && (event.c > lastPlayTime + config.configManager.laoying.getLong("session_interval", 30 * 1000L))) { // 超时退出
                startSession(event, events, activityShow);
                start = true;
            } else if (sessionStart > event.c + 2 * 60 * 60 * 1000) {
                startSession(event, events, activityShow);
                start = true;
            }
        } else {
            this.isForeground = ForegroundState.current() != null;
        }
        if (isPage) {
            ca.da.ca.ia.jueshi page = (ca.da.ca.ia.jueshi) event;
            if (page.xiaoniu()) { // pv end
                lastPlayTime = 0;
                events.add(event);
                // 未设置时，取500ms内结束的上一个pv的名字
                if (TextUtils.isEmpty(page.m)) {
                    if (lastActivityEvent != null) {
                        if (page.c - lastActivityEvent.c - lastActivityEvent.l < 500) {
                            page.m = lastActivityEvent.n;
                        } else if (lastProcessEvent != null && page.c - lastProcessEvent.c - lastProcessEvent.l < 500) {
                            page.m = lastProcessEvent.n;
                        }
                    } else if (lastProcessEvent != null) {
                        if (page.c - lastProcessEvent.c - lastProcessEvent.l < 500) {
                            page.m = lastProcessEvent.n;
                        }
                    }
                }
            } else { // pv start
                final Bundle info = buildPlayBundle(event.c, 0);
                if (info != null) {
                    appLog.G("play_session", info);
                }
                lastPlayTime = page.c; // 设置
                events.add(event);
                if (page.n.contains(":")) {
                    lastProcessEvent = page;
                } else {
                    lastActivityEvent = page;
                    lastProcessEvent = null;
                }
            }
        } else if (!(event instanceof NoOpEvent)) {
            events.add(event);
        }
        // 主要是添加一些公共参数
        fillEvent(event);
        return start;
    }

    public Map<String, String> getHeader() {
        try {
            return com.apm.applog.huren.a(config.configManager.kaituozhe()).h();
        } catch (Throwable thr) {
            return null;
        }
    }

    public void resetSession() {
        try {
            sessionId = UUID.randomUUID().toString();
            isForeground = ForegroundState.current() != null;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public boolean isActive() {
        return isForeground && lastPlayTime == 0;
    }

    public static class NoOpEvent extends ca.da.ca.ia.machi {
        public NoOpEvent() {
        }
    }
}
