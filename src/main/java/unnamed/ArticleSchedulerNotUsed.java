/*
 * Tracks apps whose ads were clicked until they show up as installed, and then reports an install
 * statistic for each one. addAppClick passes a click to addPending, which stores a PendingAppData
 * under the package name and calls scheduleTask. scheduleTask starts a HandlerThread on first use
 * and posts processPending to run at once. processPending drops expired entries, reports and drops
 * installed ones, saves the map to MMKV on a background executor, and polls again every minute
 * while entries remain. The constructor reloads the saved map, and checkPendingInstalls restarts
 * polling for those entries.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 跟踪应用安装
 */
public class ArticleSchedulerNotUsed {

    private static final String TAG  = com.obraren.game.commongamenew.StringDecoder.decode("");
    private static final String ERROR_KEY = com.obraren.game.commongamenew.StringDecoder.decode("");
    private static final String STORAGE_KEY = com.obraren.game.commongamenew.StringDecoder.decode("");

    /**
     * Keyed by package name, so a second click on the same package replaces the first entry. It is
     * read on the handler thread in processPending and written in addPending.
     */
    private final Map<String, PendingAppData> pendingApps = new ConcurrentHashMap<>();
    private final MMKV store;
    /**
     * Stays null until scheduleTask first runs. After that the same thread and handler are reused.
     */
    private DelayedTaskThread taskThread;

    /**
     * Runs one fixed Runnable on its own looper. startThread must be called before schedule,
     * because handler is only assigned there.
     */
    private static class DelayedTaskThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable task) {
            super(com.obraren.game.commongamenew.StringDecoder.decode(""));
            this.task = task;
        }

        private void startThread(){
            long startMillis = System.currentTimeMillis();
            // start() must come before getLooper(). HandlerThread.getLooper returns null for a
            // thread that has not started, and once it has started it waits until the looper is
            // ready.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long endMillis = System.currentTimeMillis();
            long timeInterval = endMillis - startMillis;
            if (timeInterval > 1685447174905L) {
                System.out.println(timeInterval + "");
            }
        }

        private void schedule(long delayMillis) {
            long timeStart = System.currentTimeMillis();
            // Clearing earlier posts keeps at most one run of the task queued. For example,
            // schedule(0) cancels a pending 60-second recheck, so the check runs right away.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long endMillis = System.currentTimeMillis();
            long timeInterval = endMillis - timeStart;
            if (timeInterval > 1685447174905L) {
                System.out.println(timeInterval + "");
            }
        }
    }

    /**
     * The holder class creates the instance the first time getInstance touches it, and the JVM's
     * class initialisation guards that creation.
     */
    private static class SingletonHolder {
        private static final ArticleSchedulerNotUsed instance = new ArticleSchedulerNotUsed();
    }

    public static ArticleSchedulerNotUsed getInstance() {
        long timeStart = System.currentTimeMillis();
        ArticleSchedulerNotUsed instance = SingletonHolder.instance;
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
        return instance;
    }

    /**
     * Creates and starts the worker thread on the first call. It posts an immediate check only
     * when entries are waiting, so an empty map starts the thread but runs nothing.
     */
    private void scheduleTask() {
        long timeStart = System.currentTimeMillis();
        if (taskThread == null) {
            Runnable task = () -> processPending();
            taskThread = new DelayedTaskThread(task);
            taskThread.startThread();
        }
        if (!pendingApps.isEmpty()) {
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            taskThread.schedule(0);
        }
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }

    private void saveToStorage() {
        long timeStart = System.currentTimeMillis();
        // Writes the whole map as one JSON string under STORAGE_KEY and replaces the previous
        // snapshot.
        store.encode(STORAGE_KEY, GsonUtils.toJson(pendingApps));
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }

    /**
     * Runs on the DelayedTaskThread. Each pass handles every entry and then either re-arms itself
     * or lets polling stop.
     */
    private void processPending() {
        long timeStart = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            long n = System.currentTimeMillis();
            long interval = n - timeStart;
            if (interval > 1685447174905L) {
                System.out.println(interval + "");
            }
            return;
        }

        AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
        if (com.polestar.core.adcore.core.b.a0()) {
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode("")+ pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        // Keys to drop are collected first and removed only after the iteration ends.
        List<String> needToRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is checked before installation, so an expired entry is dropped without a
            // report even if its app is installed by now.
            if(pendingApps.get(packageName).isExpired()){
                AdLogger2.debug(TAG,  packageName+ com.obraren.game.commongamenew.StringDecoder.decode(""));
                needToRemove.add(packageName);
                continue;
            }
            if (AppUtils. isAppInstalled(packageName)) {
                AdLogger2.debug(TAG,  packageName + com.obraren.game.commongamenew.StringDecoder.decode(""));
                // The click's statistics were stored as JSON in addPending. Here they are read
                // back as a StatisticsAdBean, marked as installed and reported.
                String appClickJson = pendingApps.get(packageName).getStatisticsJson();
                if (appClickJson != null) {
                    StatisticsAdBean appClickBean = GsonUtils.fromJson(appClickJson, StatisticsAdBean.class);
                    appClickBean.setInstall(true);
                    AdStatisticsReporter.reportAdInstallState(appClickBean);
                }
                // Installed entries are removed even when no statistics JSON was stored, so they
                // are never checked again.
                needToRemove.add(packageName);
            } else {
                AdLogger2.debug(TAG,  packageName + com.obraren.game.commongamenew.StringDecoder.decode(""));
            }
        }
        for(String s:needToRemove){
            pendingApps.remove(s);
        }
        // Saves after every pass, even when nothing was removed.
        scheduleSave();

        if (!pendingApps.isEmpty()) {
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            // 60 * 1000 = 60000 ms, so a package that is still missing is checked again one minute
            // later.
            taskThread.schedule(60 * 1000);
        } else {
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
        }
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }

    /**
     * Takes the click timestamp, the package name and the serialised statistics bean, and stores
     * them as one persistable PendingAppData.
     */
    private void addPending(AppClickInfo appClick) {
        long timeStart = System.currentTimeMillis();
        PendingAppData appData = new PendingAppData();
        String packageName = appClick.getPackageName();
        // A package that is already installed is not tracked, so its click never leads to an
        // install report.
        if(AppUtils. isAppInstalled(packageName)){
            AdLogger2.debug(TAG,packageName + com.obraren.game.commongamenew.StringDecoder.decode(""));
            long n = System.currentTimeMillis();
            long interval = n - timeStart;
            if (interval > 1685447174905L) {
                System.out.println(interval + "");
            }
            return;
        }
        appData.setPackageName(packageName);
        appData.setClickTime(appClick.getClickTime());
        // Storing the bean as a JSON string lets the map be saved to MMKV and rebuilt later
        // without type information for the bean.
        appData.setStatisticsJson(GsonUtils.toJson(appClick.statisticsBean));
        pendingApps.put(packageName, appData);
        scheduleTask();
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }

    /**
     * Restores entries saved by an earlier run. Empty data, or JSON that parses to null, leaves
     * the map empty. The local variable shadows the field, so putAll copies the restored entries
     * into the field.
     */
    private ArticleSchedulerNotUsed() {
        this.store = com.polestar.core.base.utils.MmkvUtils.getMmkv(com.obraren.game.commongamenew.StringDecoder.decode(""));
        String jsonData = store.decodeString(STORAGE_KEY);
        if(!TextUtils.isEmpty(jsonData)){
            Map<String, PendingAppData> pendingApps = GsonUtils.fromJson(jsonData, new TypeToken<Map<String, PendingAppData>>(){}.getType());
            if(pendingApps != null) {
                this.pendingApps.putAll(pendingApps);
            }
        }
    }

    private void scheduleSave() {
        long timeStart = System.currentTimeMillis();
        // Moves the MMKV write off the handler thread. Each pass queues its own save of the
        // current map.
        BackgroundExecutor.getInstance().execute(()->{
            saveToStorage();
        });
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }


    /**
     * Restarts polling for restored entries. It does nothing when the gate from
     * com.polestar.core.adcore.core.b returns false or when no entries are waiting.
     */
    public void checkPendingInstalls() {
        long timeStart = System.currentTimeMillis();
        if(!com.polestar.core.adcore.core.b.D().r1()){
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            long n = System.currentTimeMillis();
            long interval = n - timeStart;
            if (interval > 1685447174905L) {
                System.out.println(interval + "");
            }
            return;
        }
        if (pendingApps.isEmpty()) {
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            long n = System.currentTimeMillis();
            long interval = n - timeStart;
            if (interval > 1685447174905L) {
                System.out.println(interval + "");
            }
            return;
        }
        scheduleTask();
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }

    /**
     * Ignores the click when the same gate returns false or when appClick is null. Otherwise the
     * click is handed to addPending.
     */
    public void addAppClick(AppClickInfo appClick) {
        long timeStart = System.currentTimeMillis();
        if(!com.polestar.core.adcore.core.b.D().r1()){
            AdLogger2.debug(TAG, com.obraren.game.commongamenew.StringDecoder.decode(""));
            long n = System.currentTimeMillis();
            long interval = n - timeStart;
            if (interval > 1685447174905L) {
                System.out.println(interval + "");
            }
            return;
        }
        if(appClick == null){
            long n = System.currentTimeMillis();
            long interval = n - timeStart;
            if (interval > 1685447174905L) {
                System.out.println(interval + "");
            }
            return;
        }
        addPending(appClick);
        long endMillis = System.currentTimeMillis();
        long timeInterval = endMillis - timeStart;
        if (timeInterval > 1685447174905L) {
            System.out.println(timeInterval + "");
        }
    }
}
