/*
 * Robolectric checks of the APM helpers: battery broadcast parsing, events posted to EventManager
 * consumers, ad event JSON, battery temperature reports, ApmReporter de-duplication, heap dump
 * gating, log cleanup with upload, page visibility events and file and string utilities. Several
 * of these are process-wide singletons or static flags: the EventManager consumer list, the
 * ApmReporter listener, MemoryDumpController and InstructOperationSwitch.sUiSwitch. Each test
 * therefore puts back what it changed so the next test starts clean. Event checks go through
 * collectEvents, which registers a temporary consumer, runs the posting code, then drives the main
 * looper until the expected number of events has arrived or its wait runs out.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.bytedance.apm.common.utility.HexUtils;
import com.bytedance.apm.common.utility.ProcessUtils;
import com.bytedance.apm.common.utility.StringCodec;
import com.bytedance.cc.cc.cc.cc.StackTraceFormatter;
import com.cc.cc.bb.FileUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class ApmCrashToolsTest {
    /**
     * Gives each test its own scratch directory, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Replaces the file's whole content with the UTF-8 bytes of the text.
     */
    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void batteryMonitorReadsTheBatteryBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        BatteryMonitor monitor = BatteryMonitor.SingletonHolder.getInstance();
        monitor.start();
        // The extras are raw values: temperature 350 is expected back as 35.0, so the monitor
        // divides it by ten, and level 40 on scale 100 comes back as percent 40.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 350)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("plugged", 1));
        // Robolectric queues broadcast delivery on the main looper, so the receiver runs only once
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35.0f, monitor.temperature, 0);
        assertEquals(40.0f, monitor.percent, 0);
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, monitor.status);
    }

    /**
     * Runs post, then polls up to 300 rounds of looper idle plus a 10 ms sleep, roughly three
     * seconds, until count events arrive. It then waits another 50 ms so that surplus events also
     * show up, which lets callers assert exact sizes and emptiness. The list is copy-on-write
     * because consumers may be called from other threads, and the consumer is always removed so
     * later tests do not collect into it.
     */
    private static List<Object> collectEvents(Runnable post, int count) throws InterruptedException {
        List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        EventManager.Consumer consumer = events::add;
        EventManager.getInstance().addConsumer(consumer);
        try {
            post.run();
            for (int i = 0; i < 300 && events.size() < count; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Thread.sleep(50);
            return new ArrayList<>(events);
        } finally {
            EventManager.getInstance().removeConsumer(consumer);
        }
    }

    @Test
    public void apmEventsReachTheEventConsumers() throws Exception {
        JSONObject metric = new JSONObject().put("cost", 5);
        JSONObject category = new JSONObject().put("scene", "Main");
        JSONObject label = new JSONObject().put("label", "x");
        // Four posts yield exactly four events: a ReportEvent "launch", a CustomEvent whose type
        // is "MainActivity", a NetworkEvent, and a ReportEvent built by the page load task.
        List<Object> events = collectEvents(() -> {
            EventUtils.postEvent("launch", metric, category, null);
            EventUtils.postAsyncEvent("page_show", "MainActivity", label);
            EventUtils.postNetworkEvent(1000, 20, "https://h/api", "1.2.3.4", "t1", 200, null);
            new EventUtils$PageLoadTask("fmp", 120, "Main").run();
        }, 4);
        assertEquals(4, events.size());
        // The task ("fmp", 120, "Main") turns into an event named page_load whose metric key is
        // the first argument with value 120 and whose category scene is "Main".
        ReportEvent pageLoad = (ReportEvent) events.stream().filter(e -> e instanceof ReportEvent && "page_load".equals(((ReportEvent) e).name)).findFirst().get();
        assertEquals(120, pageLoad.metric.getLong("fmp"));
        assertEquals("Main", pageLoad.category.getString("scene"));
        // Identity comparison: the metric JSONObject that was passed in reaches the consumer as
        // the same instance.
        assertTrue(events.stream().anyMatch(e -> e instanceof ReportEvent && ((ReportEvent) e).name.equals("launch") && ((ReportEvent) e).metric == metric));
        assertTrue(events.stream().anyMatch(e -> e instanceof CustomEvent && ((CustomEvent) e).type.equals("MainActivity")));
        assertTrue(events.stream().anyMatch(e -> e instanceof NetworkEvent && ((NetworkEvent) e).status == 200 && ((NetworkEvent) e).url.equals("https://h/api")));

        // Null arguments leave no keys behind, so only log_type, service, event_name, status and
        // dimension appear, in that insertion order.
        JSONObject record = new EventLogRecord("e", 1, null, new JSONObject().put("a", 1), null, null).buildLogJson();
        assertEquals("{\"log_type\":\"event_log\",\"service\":\"event_log\",\"event_name\":\"e\",\"status\":1,\"dimension\":{\"a\":1}}", record.toString());
        assertTrue(new EventLogRecord("e", 1, null, null, null, null).isEnabled());
        // An empty event name makes the record disabled.
        assertFalse(new EventLogRecord("", 1, null, null, null, null).isEnabled());
        // Writes straight into the shared map; toJson exposes each entry as a top-level key.
        EventStore.getInstance().eventMap.put("k", "v");
        assertEquals("v", EventStore.getInstance().toJson().getString("k"));
    }

    @Test
    public void adEventJsonCarriesTheAdAndTheCommonParams() throws Exception {
        Map<String, Object> extras = new HashMap<>();
        extras.put("scene", "home");
        // "os" clashes with a common parameter: the assertion below expects "android", so the
        // common value wins over the extra.
        extras.put("os", "extra");
        // The true and 12.5 arguments surface as if_price 1 and ad_price 12.5, while the empty
        // ad_union_type is written as "" rather than omitted.
        JSONObject priced = EventBuilder.fromAd(new AdEvent("ev1", "ad9", "p1", "show", "2", "video", "csj", true, 12.5,
                null, "5.1", "ch1", null, extras)).toJson();
        assertEquals("ev1", priced.getString("event_id_cp"));
        assertEquals("ad", priced.getString("event_type"));
        JSONObject info = priced.getJSONObject("event_info");
        assertEquals(1, info.getInt("if_price"));
        assertEquals(12.5, info.getDouble("ad_price"), 0);
        assertEquals("", info.getString("ad_union_type"));
        // statisticssdk_second_channel follows the thirteenth argument: null here leaves the key
        // out, and "ch2" in the second call sets it.
        assertFalse(info.has("statisticssdk_second_channel"));
        JSONObject ext = priced.getJSONObject("event_ext");
        assertEquals("home", ext.getString("scene"));
        assertEquals("android", ext.getString("os"));
        assertEquals(0, priced.getJSONObject("debug_info").getInt("is_debug"));
        JSONObject unpriced = EventBuilder.fromAd(new AdEvent("ev2", "ad9", "p1", null, "2", "video", null, null, 0,
                "u", "5.1", null, "ch2", null)).toJson().getJSONObject("event_info");
        // With the pricing flag null, if_price becomes an empty string instead of 0.
        assertEquals("", unpriced.getString("if_price"));
        assertEquals("ch2", unpriced.getString("statisticssdk_second_channel"));
    }

    @Test
    public void batteryTemperatureIsReportedWhenCollectionIsOn() throws Exception {
        // A resumed activity makes the app foreground; the reporter uses that activity's class
        // name as the scene.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BatteryTemperatureReporter reporter = new BatteryTemperatureReporter();
        // With collection off, onCollect posts nothing within collectEvents' whole wait.
        assertTrue(collectEvents(reporter::onCollect, 1).isEmpty());
        reporter.setCollectEnabled(true);
        List<Object> events = collectEvents(reporter::onCollect, 1);
        ReportEvent temperature = (ReportEvent) events.get(0);
        assertEquals("temperature", temperature.name);
        assertTrue(temperature.metric.has("battery_temperature"));
        assertEquals(activity.getClass().getName(), temperature.category.getString("scene"));
        assertTrue(temperature.category.getBoolean("is_front"));
    }

    @Test
    public void apmReporterTellsItsListenerOfEachNewMessageAndExceptionOnce() {
        // The reporter is a shared singleton, so the listener is cleared again before the
        // assertion.
        ApmReporter reporter = ApmReporter.InstanceHolder.getInstance();
        List<String> heard = new ArrayList<>();
        reporter.listener = new ApmReporter.Listener() {
            public void onMessage(String key) { heard.add("message:" + key); }
            public void onException(Throwable e, String key) { heard.add("exception:" + key + ":" + e.getMessage()); }
            public void onError(Throwable e, String key) { heard.add("error:" + key); }
        };
        reporter.reportMessage("slow frame");
        reporter.reportMessage("slow frame");
        reporter.reportException(new IllegalStateException("boom"), "render");
        reporter.reportException(new IllegalStateException("boom"), "render");
        reporter.listener = null;
        // Keys gain an "apm_" prefix. A repeated message, or a repeated exception under the same
        // key, is not passed on a second time, and onError is never reached here.
        assertEquals(Arrays.asList("message:apm_slow frame", "exception:apm_render:boom"), heard);
    }

    @Test
    public void memoryOverTheLimitStartsOneDumpAtATime() {
        MemoryDumpController controller = MemoryDumpController.getInstance();
        int[] dumps = new int[1];
        // This dumper only counts calls, so the controller's gating can be observed without a real
        // heap dump.
        controller.dumper = new HeapDumper() {
            public boolean canAnalyse() { return false; }
            public boolean isBlocked() { return false; }
            public void dumpHeap() { dumps[0]++; }
        };
        // With 101f no dump starts, while 0f below starts one.
        new DumpCheckTask(controller, new com.bytedance.memory.aa.a(101f)).run();
        assertEquals(0, dumps[0]);
        DumpCheckTask overLimit = new DumpCheckTask(controller, new com.bytedance.memory.aa.a(0f));
        overLimit.run();
        // The second run falls while the first dump is still unfinished, so the count stays at 1
        // until finishDump releases the controller.
        overLimit.run();
        assertEquals(1, dumps[0]);
        controller.finishDump();
        overLimit.run();
        assertEquals(2, dumps[0]);
        // Ends with the controller released so later tests can start dumps.
        controller.finishDump();
    }

    @Test
    public void logCleanerSendsTheNewestOlderLogAndDeletesTheRestKeepingToday() throws Exception {
        File dir = folder.newFolder("logs");
        // The file named for today's date must survive the cleanup.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        write(new File(dir, "20240101.log"), "old");
        write(new File(dir, "20240102.log"), "newer");
        write(new File(dir, today), "today");
        List<String> sent = new ArrayList<>();
        // The sender returns true, so the upload counts as sent. Only the newest log before today
        // (20240102, "newer") is sent, wrapped as JSON with type "id" and its content under
        // "error". Every older log is then deleted and only today's file is left.
        new LogCleaner(dir.getAbsolutePath(), text -> sent.add(text)).clean();
        assertEquals(1, sent.size());
        JSONObject report = new JSONObject(sent.get(0));
        assertEquals("id", report.getString("type"));
        assertEquals("newer", report.getString("error"));
        assertEquals(Arrays.asList(today), Arrays.asList(dir.list()));

        File failing = folder.newFolder("failing");
        write(new File(failing, "20240101.log"), "old");
        write(new File(failing, "20240102.log"), "newer");
        // With the sender returning false, the newest older log is kept for a later attempt, while
        // the older one is still deleted.
        new LogCleaner(failing.getAbsolutePath(), text -> false).clean();
        assertEquals(Arrays.asList("20240102.log"), Arrays.asList(failing.list()));

        File broken = folder.newFolder("broken");
        write(new File(broken, "20240101.log"), "old");
        List<Throwable> reported = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Exceptions thrown while cleaning reach the ApmReporter listener. The list is
        // copy-on-write because cleanAsync runs the work off the test thread.
        ApmReporter.InstanceHolder.getInstance().listener = new ApmReporter.Listener() {
            @Override
            public void onMessage(String key) {
            }

            @Override
            public void onException(Throwable e, String key) {
                reported.add(e);
            }

            @Override
            public void onError(Throwable e, String key) {
            }
        };
        new LogCleaner(broken.getAbsolutePath(), text -> {
            throw new IllegalStateException("upload");
        }).cleanAsync();
        CsjAdsTest.await(() -> !reported.isEmpty());
        assertEquals("upload", reported.get(0).getMessage());
        // Clears the shared listener for later tests.
        ApmReporter.InstanceHolder.getInstance().listener = null;
    }

    @Test
    public void pageEventsOnlyWithTheUiSwitchOn() throws Exception {
        // sUiSwitch is a static gate: while it is false no page event is posted. It is reset to
        // false after the check.
        com.bytedance.apm.agent.v2.InstructOperationSwitch.sUiSwitch = false;
        assertTrue(collectEvents(() -> PageVisibilityReporter.report("Home", true), 1).isEmpty());
        com.bytedance.apm.agent.v2.InstructOperationSwitch.sUiSwitch = true;
        List<Object> events = collectEvents(() -> {
            PageVisibilityReporter.report("Home", true);
            // A non-String page is reported under its class name, and visible=false gives a
            // page_hide event.
            PageVisibilityReporter.report(new Object(), false);
        }, 2);
        com.bytedance.apm.agent.v2.InstructOperationSwitch.sUiSwitch = false;
        assertTrue(events.stream().anyMatch(e -> ((CustomEvent) e).name.equals("page_show") && ((CustomEvent) e).type.equals("Home")));
        assertTrue(events.stream().anyMatch(e -> ((CustomEvent) e).name.equals("page_hide") && ((CustomEvent) e).type.equals("java.lang.Object")));
    }

    @Test
    public void utilitiesEncodeFormatZipCopyAndDelete() throws Exception {
        // Two lowercase hex digits per byte: 0x0f gives "0f" and 0xa0 gives "a0".
        assertEquals("0fa0", HexUtils.bytesToHex(new byte[]{0x0f, (byte) 0xa0}, 0, 2));
        assertArrayEquals(new byte[]{0x0f, (byte) 0xa0}, HexUtils.hexToBytes("0fa0"));
        try {
            // An odd-length string cannot form whole bytes and is rejected with
            // IllegalArgumentException.
            HexUtils.hexToBytes("abc");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("hello", StringCodec.decodeXor(StringCodec.encodeXorHex("hello")));
        String trace = StackTraceFormatter.stackTraceToString(new IllegalStateException("broken"));
        assertTrue(trace.contains("IllegalStateException: broken"));
        assertTrue(trace.contains("utilitiesEncodeFormatZipCopyAndDelete"));
        IllegalStateException cause = new IllegalStateException("cause");
        // 130 synthetic frames on the cause, each with its index as the line number, so every
        // frame can be counted in the output.
        StackTraceElement[] frames = new StackTraceElement[130];
        for (int i = 0; i < frames.length; i++) frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        cause.setStackTrace(frames);
        String nested = StackTraceFormatter.stackTraceToString(new RuntimeException(cause));
        assertTrue(nested.contains("\t... skip 1 lines"));
        for (int i = 0; i < frames.length; i++) {
            // Each frame index appears exactly once except index 65, which is absent. That matches
            // the single "skip 1 lines" marker.
            assertEquals(i == 65 ? 0 : 1, nested.split("\\(C.java:" + i + "\\)", -1).length - 1);
        }
        // Under Robolectric the process name equals the application package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ProcessUtils.getProcessName());

        File source = folder.newFolder("source");
        write(new File(source, "a.txt"), "A");
        File zip = new File(folder.getRoot(), "out.zip");
        FileUtils.zipDirectory(source.getAbsolutePath(), zip.getAbsolutePath());
        try (ZipFile zipFile = new ZipFile(zip)) {
            assertTrue(zipFile.stream().anyMatch(e -> e.getName().endsWith("a.txt")));
        }
        File copyDir = new File(folder.getRoot(), "copy");
        // copyDir does not exist yet; the copy still succeeds and b.txt holds the source content,
        // so the target directory is created.
        assertTrue(FileUtils.copyFile(new File(source, "a.txt").getAbsolutePath(), copyDir.getAbsolutePath(), "b.txt"));
        assertEquals("A", new String(Files.readAllBytes(new File(copyDir, "b.txt").toPath()), StandardCharsets.UTF_8));
        // An empty source path makes copyFile return false instead of throwing.
        assertFalse(FileUtils.copyFile("", copyDir.getAbsolutePath(), "c.txt"));
        assertTrue(FileUtils.deleteRecursively(copyDir.getAbsolutePath()));
        assertFalse(copyDir.exists());

        File stats = StatsFileWriter.writeStats(RuntimeEnvironment.getApplication(), new JSONObject().put("fps", 60));
        // The stats file holds exactly the JSON's toString form.
        assertEquals("{\"fps\":60}", new String(Files.readAllBytes(stats.toPath()), StandardCharsets.UTF_8));
    }
}
