/*
 * Robolectric checks of the APM's scheduled and background work: device-id retry, event
 * verification, persistent sequence numbers, log sampling, the monitor dispatch thread,
 * crash-runtime common parameters, a sliding-window load limiter, the SDK log file, main-thread
 * dispatch timing, CPU sampling, per-process state records, foreground tracking, app log sessions
 * and the app's heap dumper. Most subjects are singletons shared across tests. Time-driven steps
 * are driven with the CsjAdsTest idle and await helpers. Private state is read or reset by
 * reflection where the subject exposes no accessor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Printer;
import android.view.Choreographer;

import com.apm.applog.InitConfig;
import com.apm.insight.kaituozhe;
import com.bytedance.apm.common.utility.ProcessUtils;
import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.apm6.ee.cc.CleanupTask;
import com.bytedance.apm6.ee.cc.ProcessStateRecorder;
import com.bytedance.apm6.dd.cc.SeqNumGenerator;
import com.bytedance.apm6.ee.cc.PendingEvent;
import com.bytedance.apm6.monitor.log.sampling.core.LogSamplingManager;
import com.bytedance.apm6.monitor.log.sampling.core.SampleConfig;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ApmTasksTest {

    @Test
    public void deviceIdCheckRetriesEveryIntervalUntilTheDeviceIdComes() {
        kaituozhe.menglong().huojian(null);
        // While deviceId is "0", leiting() is still false after 20 s. Once it becomes "did-7",
        // leiting() turns true within 15 s more, and juejin() then carries that id under
        // device_id.
        kaituozhe.huren().deviceId = "0";
        TaskScheduler.create(new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication()).runAll();
        CsjAdsTest.idle(Duration.ofSeconds(20));
        assertFalse(kaituozhe.menglong().leiting());
        kaituozhe.huren().deviceId = "did-7";
        CsjAdsTest.idle(Duration.ofSeconds(15));
        assertTrue(kaituozhe.menglong().leiting());
        assertEquals("did-7", kaituozhe.huren().juejin().get("device_id"));
    }

    @Test
    public void eventVerifyCountsFailuresAndStops() throws Exception {
        // An empty app id makes every verification round fail. The loop waits for failCount to
        // reach 1, 2, 3 and 4 in turn, advancing one second between rounds.
        EventVerifyTask noAppId = new EventVerifyTask(new EngineContext(new InitConfig("")), "game_start");
        noAppId.start();
        for (int k = 1; k <= 4; k++) {
            int count = k;
            CsjAdsTest.await(() -> noAppId.failCount >= count);
            CsjAdsTest.idle(Duration.ofSeconds(1));
        }
        noAppId.stop();
        int failures = noAppId.failCount;
        // After stop, three more seconds and a short real sleep must add no failures, so no round
        // is left scheduled.
        CsjAdsTest.idle(Duration.ofSeconds(3));
        Thread.sleep(100);
        assertEquals(failures, noAppId.failCount);

        EventVerifyTask verified = new EventVerifyTask(new EngineContext(new InitConfig("1001")), "game_start");
        // A successful round with app id 1001 resets a failCount of 2 back to 0.
        verified.failCount = 2;
        verified.start();
        CsjAdsTest.await(() -> verified.failCount == 0);
        verified.stop();
        // verify returns false for the name "2 bad name".
        assertFalse(EventVerifier.verify(verified.config, null, "2 bad name"));
    }

    @Test
    public void sequenceNumbersGoOnFromTheFile() {
        SeqNumGenerator first = new SeqNumGenerator();
        assertEquals(0, first.nextSeqNum());
        assertEquals(1, first.nextSeqNum());
        assertEquals(2, first.nextSeqNum());
        // A fresh generator returns 3 after another instance issued 0 to 2, so the counter carries
        // over between instances.
        assertEquals(3, new SeqNumGenerator().nextSeqNum());
    }

    @Test
    public void logSamplingFollowsTheConfigWhileItIsValid() throws Exception {
        LogSamplingManager sampling = LogSamplingManager.Holder.getInstance();
        JSONObject keptService = new JSONObject().put("log_type", "service_monitor").put("service", "fps");
        JSONObject droppedService = new JSONObject().put("log_type", "service_monitor").put("service", "cpu");
        JSONObject otherService = new JSONObject().put("log_type", "service_monitor").put("service", "memory");
        SampleConfig config = new SampleConfig();
        config.validUntil = System.currentTimeMillis() + 60_000;
        SampleConfig.TypeConfig services = new SampleConfig.TypeConfig();
        services.sceneRates.put("0", new JSONObject().put("fps", 1).put("cpu", 0));
        config.typeConfigs.put(SampleConfig.LogCategory.SERVICE_MONITOR, services);
        SampleConfig[] told = new SampleConfig[1];
        sampling.listener = changed -> told[0] = changed;
        // With no config every log is sampled, even one the config below would drop.
        sampling.config = null;
        assertTrue(sampling.isSampled(droppedService, 0));
        // setConfig with true hands the listener the same config instance.
        sampling.setConfig(config, true);
        assertSame(config, told[0]);
        // Under key "0", fps has rate 1 and is kept while cpu has rate 0 and is dropped. memory
        // has no entry and is dropped too.
        assertTrue(sampling.isSampled(keptService, 0));
        assertFalse(sampling.isSampled(droppedService, 0));
        assertFalse(sampling.isSampled(otherService, 0));
        // isSampled(keptService, 1) is false even though the "0" entry gives fps rate 1.
        assertFalse(sampling.isSampled(keptService, 1));
        // Once validUntil is in the past the config no longer applies, and sampling falls back to
        // keeping everything.
        config.validUntil = System.currentTimeMillis() - 1;
        assertTrue(sampling.isSampled(droppedService, 0));
    }

    @Test
    public void monitorQueueHandsValidItemsToEveryHandlerOnItsThread() throws Exception {
        java.util.concurrent.BlockingQueue<String> seen = new java.util.concurrent.LinkedBlockingQueue<>();
        // The first handler records the name of the thread it runs on, so the check below shows
        // delivery happens on "APM-Monitor".
        MonitorDispatcher.addHandler(item -> seen.add("a:" + ((PendingEvent) item).name + "@" + Thread.currentThread().getName()));
        MonitorDispatcher.addHandler(item -> seen.add("b:" + ((PendingEvent) item).name));
        // The item with an empty name must reach no handler: only "fps" appears in the queue,
        // first to handler a and then to b, and nothing follows within 200 ms.
        MonitorDispatcher.enqueue(new PendingEvent("", new JSONObject()));
        MonitorDispatcher.enqueue(new PendingEvent("fps", new JSONObject()));
        assertEquals("a:fps@APM-Monitor", seen.poll(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("b:fps", seen.poll(5, java.util.concurrent.TimeUnit.SECONDS));
        assertNull(seen.poll(200, java.util.concurrent.TimeUnit.MILLISECONDS));
    }

    @Test
    public void periodicHandlerTaskHandsTheCommonParamsToTheCrashRuntime() throws Exception {
        kaituozhe.huren().deviceId = "did-9";
        PeriodicHandlerTask.start();
        // Polls up to 50 rounds of 100 ms idle plus a 20 ms sleep for the periodic task to set
        // commonParams.
        for (int i = 0; i < 50 && com.apm.insight.runtime.kaierteren.huojian().commonParams == null; i++) {
            CsjAdsTest.idle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("did-9", com.apm.insight.runtime.kaierteren.huojian().commonParams.get("device_id"));
    }

    @Test
    public void loadLimiterCountsPendingAndConfirmedLoadsInItsWindow() {
        SlidingWindowRateLimiter limiter = new SlidingWindowRateLimiter();
        // Before configure, acquire returns 0.
        assertEquals(0, limiter.acquire("s1", "", "", false, false));
        limiter.configure(60, 2);
        limiter.markPending("s1", "", "");
        assertEquals(0, limiter.acquire("s2", "", "", false, false));
        limiter.markPending("s2", "", "");
        // With two loads already pending in the 60 s window, a third acquire returns 6, while the
        // same call with the fourth argument true returns 0.
        assertEquals(6, limiter.acquire("s3", "", "", false, false));
        assertEquals(0, limiter.acquire("s3", "", "", true, false));
        limiter.confirmPending("s1", "", "", 1, null);
        limiter.confirmPending("s2", "", "", 0, "no fill");
        // Confirming both pending loads, one success and one "no fill", still counts them in the
        // window, so acquire again returns 6. After 61 s they leave the window and it returns 0.
        assertEquals(6, limiter.acquire("s3", "", "", false, false));
        CsjAdsTest.idle(Duration.ofSeconds(61));
        assertEquals(0, limiter.acquire("s3", "", "", false, false));
    }

    @Test
    public void sdkLoggerPassesOnlyTheFirstStateOn() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkLogger logger = SdkLogger.Holder.getInstance();
        // Only the first state call is written to sdk_log.txt in the FileStorage directory. The
        // second is absent, and the logged message ends the file after a space.
        logger.setState(true, false);
        logger.setState(false, true);
        logger.log("hello");
        String lines = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(com.bytedance.apm6.dd.cc.FileStorage.getDirectory(), "sdk_log.txt").toPath()));
        assertTrue(lines.contains(" state true false\n"));
        assertFalse(lines.contains("state false true"));
        assertTrue(lines.endsWith(" hello\n"));
    }

    @Test
    public void mainThreadMonitorTimesDispatchesAndReArmsAfterAFrame() throws Exception {
        MainThreadMonitor monitor = MainThreadMonitor.getInstance();
        List<String> seen = new CopyOnWriteArrayList<>();
        long[] times = new long[2];
        // Each override calls super so the base StateListener's own handling still runs.
        monitor.addListener(new StateListener() {
            @Override
            public void onDispatchStart(String event) {
                super.onDispatchStart(event);
                seen.add("start");
            }

            @Override
            public void onDispatchEnd(long start, long startThread, long end, long endThread, boolean frame) {
                super.onDispatchEnd(start, startThread, end, endThread, frame);
                times[0] = start;
                times[1] = end;
                seen.add("end:" + frame);
            }

            @Override
            public void onFrame(String activity, long frameTime, long uptime) {
                seen.add("frame");
            }
        });
        Robolectric.buildActivity(Activity.class).setup();
        // Waits for a Choreographer frame first, so the dispatch below ends with frame=true.
        awaitFrame(monitor);
        // Reads the Printer set on the main Looper's private mLogging field, so synthetic dispatch
        // lines can be fed to it.
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        Printer printer = (Printer) logging.get(Looper.getMainLooper());
        // A ">>>>> Dispatching" line begins a dispatch and a "<<<<< Finished" line ends it; the 5
        // ms idle between them makes the end time at least the start time.
        printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
        CsjAdsTest.idle(Duration.ofMillis(5));
        printer.println("<<<<< Finished to Handler (android.os.Handler) {1} null");
        // Exactly three callbacks are expected: start first, then the end (with frame true) and
        // the frame, in either order.
        CsjAdsTest.await(() -> seen.size() == 3);
        assertEquals("start", seen.get(0));
        assertTrue(seen.containsAll(Arrays.asList("end:true", "frame")));
        assertTrue(times[1] >= times[0] && times[0] > 0);
        // After the dispatch end, frameCaptured is cleared, so the next frame must be captured
        // again.
        assertFalse(monitor.frameCaptured);
        awaitFrame(monitor);
    }

    /**
     * Posts empty frame callbacks so the Choreographer produces frames, for up to 100 rounds, and
     * fails the test if no frame is captured.
     */
    private static void awaitFrame(MainThreadMonitor monitor) throws InterruptedException {
        for (int i = 0; i < 100 && !monitor.frameCaptured; i++) {
            Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
            });
            CsjAdsTest.idle(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(monitor.frameCaptured);
    }

    @Test
    public void cpuSamplerGivesDeltasBetweenSamplesAndSplitsThreadTimes() throws Exception {
        FeatureFlags flags = new FeatureFlags();
        flags.processEnabled = flags.cpuEnabled = flags.cpuFreqEnabled = flags.cpuIdleEnabled = flags.threadEnabled = true;
        CpuThreadSampler sampler = new CpuThreadSampler(RuntimeEnvironment.getApplication(), new SamplerConfig(flags));
        sampler.start();
        // About 300 ms of busy work gives the sampler a nonzero CPU delta between start and
        // sample.
        long spin = System.nanoTime() + 300_000_000L;
        double sink = 0;
        while (System.nanoTime() < spin) {
            sink += Math.sqrt(sink + 1);
        }
        Thread.sleep(50);
        sampler.sample();
        CpuFreqSnapshot freq = field(sampler, "lastCpuFreq");
        CpuIdleSnapshot idle = field(sampler, "lastCpuIdle");
        // cpuDelta is positive and cpuUsage lies in (0, 1].
        assertTrue(freq.cpuDelta > 0);
        assertTrue(idle.idleTime >= 0 && freq.cpuUsage > 0 && freq.cpuUsage <= 1);
        List<List<Integer>> loads = sampler.computeCpuLoads();
        assertEquals(5, loads.get(0).size());

        // Replaces lastProcessStat with a known snapshot: four threads of 10 against a total of 40
        // give 25 each, and the row ends with 100.
        ProcessStatSnapshot threads = new ProcessStatSnapshot(0, 40);
        java.util.LinkedHashMap<Long, Long> times = new java.util.LinkedHashMap<>();
        for (long tid = 1; tid <= 4; tid++) {
            times.put(tid, 10L);
        }
        threads.threadTimeMaps.add(times);
        Field last = CpuThreadSampler.class.getDeclaredField("lastProcessStat");
        last.setAccessible(true);
        last.set(sampler, threads);
        assertEquals(Arrays.asList(Arrays.asList(25, 25, 25, 25, 100)), sampler.computeCpuLoads());
        assertEquals(25f, sampler.getCpuLoadResult().cpuLoad3, 0);
        flags.processEnabled = false;
        // With processEnabled off, computeCpuLoads returns null.
        assertNull(sampler.computeCpuLoads());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    @Test
    public void processStatesFollowForegroundAndDeadOnesAreCleanedUp() throws Exception {
        noActivityStarted();
        ProcessStateRecorder recorder = ProcessStateRecorder.Holder.getInstance();
        String process = ProcessUtils.getProcessName();
        String pid = String.valueOf(android.os.Process.myPid());
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // The record is keyed by process name with the value "pid,foreground". tryAcquire succeeds
        // while this process is foreground and fails once it is stopped.
        assertEquals(pid + ",true", recorder.preferences.getString(process, null));
        assertTrue(recorder.tryAcquire());
        activity.pause().stop();
        assertEquals(pid + ",false", recorder.preferences.getString(process, null));
        assertFalse(recorder.tryAcquire());

        // Adds an entry for this JVM's own pid marked background and one for pid 999999999 marked
        // foreground. The foreground entry makes tryAcquire succeed.
        recorder.preferences.edit().putString("push:java", ProcessHandle.current().pid() + ",false").putString("dead", "999999999,true").commit();
        assertTrue(recorder.tryAcquire());
        // Cleanup removes the entry whose pid is not a running process and keeps the one with this
        // JVM's pid, so tryAcquire fails again.
        new CleanupTask(recorder).run();
        assertFalse(recorder.preferences.contains("dead"));
        assertTrue(recorder.preferences.contains("push:java"));
        assertFalse(recorder.tryAcquire());
    }

    @Test
    public void foregroundTrackerReportsEachChangeWithItsDuration() throws Exception {
        noActivityStarted();
        List<StateEvent> events = new CopyOnWriteArrayList<>();
        EventManager.Consumer consumer = event -> {
            if (event instanceof StateEvent) {
                events.add((StateEvent) event);
            }
        };
        EventManager.getInstance().addConsumer(consumer);
        try {
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            CsjAdsTest.await(() -> events.size() == 1);
            // The 30 ms pause between start and stop gives the background event a duration of at
            // least 30.
            Thread.sleep(30);
            activity.pause().stop();
            CsjAdsTest.await(() -> events.size() == 2);
        } finally {
            EventManager.getInstance().removeConsumer(consumer);
        }
        assertTrue(events.get(0).foreground);
        assertFalse(events.get(1).foreground);
        assertEquals("app", events.get(1).name);
        assertTrue(events.get(1).duration >= 30);
    }

    @Test
    public void appLogSessionsStartOnTheFirstEventAndAfterTheInterval() {
        ca.da.ca.fa.laoying configManager = new ca.da.ca.fa.laoying(RuntimeEnvironment.getApplication(), "2002");
        SessionManager sessions = new SessionManager(new EngineContext(new InitConfig("2002", "store", "1.0"), configManager));
        ArrayList<ca.da.ca.ia.huren> events = new ArrayList<>();
        // The first event, at 1000 ms, starts a session. The launch event carries the new session
        // id and the channel "store", and session_order becomes 1.
        assertTrue(sessions.handleEvent(new ca.da.ca.ia.jueshi("Main", 1_000, true), events));
        ca.da.ca.ia.kaituozhe launch = (ca.da.ca.ia.kaituozhe) events.get(0);
        assertEquals(sessions.sessionId, launch.e);
        assertEquals("store", launch.m);
        assertEquals(1, configManager.juejin.getInt("session_order", 0));
        String first = sessions.sessionId;

        // An event at 5000 ms stays in the same session and sends play_session with
        // current_duration 4, the 4000 ms since the first event in seconds.
        assertFalse(sessions.handleEvent(new ca.da.ca.ia.jueshi("Shop", 5_000, false), events));
        Object[] play = com.apm.applog.huren.a("2002").sentEvents.get(0);
        assertEquals("play_session", play[0]);
        assertEquals(4, ((android.os.Bundle) play[1]).getLong("current_duration"));
        assertEquals(first, events.get(events.size() - 1).e);

        // An event 31 s after the previous one starts a new session with a different id.
        assertTrue(sessions.handleEvent(new ca.da.ca.ia.jueshi("Shop", 36_000, false), events));
        assertNotEquals(first, sessions.sessionId);
    }

    @Test
    public void theAppsHeapDumperDumpsOnceWhenMemoryUseReachesTheSetting() throws Exception {
        MemoryDumpController controller = MemoryDumpController.getInstance();
        // Without an override the controller uses AppHeapDumper.
        assertTrue(controller.dumper instanceof AppHeapDumper);
        ShadowLog.clear();
        new DumpCheckTask(controller, new com.bytedance.memory.aa.a(101)).run();
        controller.dumping = true;
        new DumpCheckTask(controller, new com.bytedance.memory.aa.a(0)).run();
        // Neither memory use above the setting (101) nor a dump already running writes any
        // "Memory" log.
        assertTrue("over the memory use, or while a dump runs, none starts", ShadowLog.getLogsForTag("Memory").isEmpty());
        controller.dumping = false;
        new DumpCheckTask(controller, new com.bytedance.memory.aa.a(0)).run();
        // Both dump messages are logged during run itself, and dumping is false again afterwards.
        assertEquals(Arrays.asList("finish dumpHeap", "begin dumpHeap"), memoryLogs());
        assertFalse(controller.dumping);

        // A dump whose file exists is ready for analysis: the periodic check stops, and no dump starts.
        new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "heap.hprof").createNewFile();
        new DumpCheckTask(controller, new com.bytedance.memory.aa.a(0)).run();
        assertTrue(controller.checkFuture.isCancelled());
        assertEquals(1, memoryLogs().stream().filter(msg -> msg.startsWith("finish")).count());
    }

    /**
     * Collects only the messages logged under the "Memory" tag.
     */
    private static List<String> memoryLogs() {
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("Memory").forEach(log -> logs.add(log.msg));
        return logs;
    }

    /** Activities of earlier tests are never stopped; the observer is shared, so it starts again from none. */
    private static void noActivityStarted() throws Exception {
        Field started = ActivityLifeObserver.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.set(ActivityLifeObserver.getInstance(), 0);
    }
}
