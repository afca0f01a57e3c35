/*
 * Exercises crash reporting on a Robolectric Application. CrashReporter writes a JSON report into
 * the directory that com.apm.insight.k.juejin returns, CrashBodyAssembler builds bodies for BLOCK
 * and CUSTOM_JAVA crashes, and ActivityTracker records activity lifecycle events. ActivityTracker
 * keeps a static instance, so the tests that read it reset it by reflection first. An activity is
 * then built so the new tracker sees its callbacks before any body or summary is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.apm.insight.CrashType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** The tracker on this test's Application: the sandbox keeps the one made for an earlier test's. */
    private static ActivityTracker freshTracker() throws Exception {
        Field instance = ActivityTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance call build a new tracker.
        instance.set(null, null);
        return ActivityTracker.getInstance();
    }

    @Test
    public void crashReportIsKeptForUploadWithItsTextAndCustomMapAndTheCallbackIsAnsweredOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<Boolean> answers = new ArrayList<>();
        // The report is finished asynchronously, and the callback receives one Boolean saying
        // whether it was kept.
        CrashReporter.reportWithCallback("dart error: boom", Map.of("level", "high"), null, answers::add);
        File dir = com.apm.insight.k.juejin.directory(app);
        // Polls for up to 300 rounds of 10 ms, about three seconds, and stops as soon as the
        // callback has answered.
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The extra pause gives a second answer time to arrive, so the single-element check below
        // shows the callback is answered only once.
        Thread.sleep(50);
        assertEquals(List.of(true), answers);
        File[] kept = dir.listFiles();
        // Parses the last file listed in the directory as UTF-8 JSON; its data, custom and
        // crash_type fields carry the text, the map and the DART type.
        JSONObject report = new JSONObject(new String(Files.readAllBytes(kept[kept.length - 1].toPath()), StandardCharsets.UTF_8));
        assertEquals("dart error: boom", report.getString("data"));
        assertEquals("high", report.getJSONObject("custom").getString("level"));
        assertEquals("DART", report.getString("crash_type"));
    }

    @Test
    public void blockAndCustomJavaBodiesAddWhatTheirKindAdds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        freshTracker();
        Robolectric.buildActivity(Activity.class).setup();
        // A BLOCK body is marked for immediate upload and carries a main stack from a trace. It
        // also includes the tracker's activity summary, which is why an activity was built first.
        JSONObject block = CrashBodyAssembler.getInstance()
                .assemble(CrashType.BLOCK, com.apm.insight.entity.huren.leiting(1, app, "blocked")).o();
        assertTrue(block.getBoolean("is_upload_now"));
        assertTrue(block.has("mainStackFromTrace"));
        assertEquals(Activity.class.getName(), block.getJSONObject("activity_trace").getJSONObject("last_create_activity").getString("name"));
        JSONObject custom = CrashBodyAssembler.getInstance()
                .assemble(CrashType.CUSTOM_JAVA, com.apm.insight.entity.huren.leiting(2, app, "custom")).o();
        JSONObject header = custom.getJSONObject("header");
        assertEquals(app.getPackageName(), header.getString("package"));
        assertTrue(header.has("device_model") && header.has("os_api") && header.has("pid") && header.has("language"));
        assertTrue(!custom.has("mainStackFromTrace"));
    }

    @Test
    public void activityTrackerNamesTheLastCreatedAndAliveActivityAndTheLaunchType() throws Exception {
        ActivityTracker tracker = freshTracker();
        Robolectric.buildActivity(Activity.class).setup();
        // Runs the lifecycle work posted to the main looper so the resume is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject summary = tracker.getSummary();
        assertEquals(Activity.class.getName(), summary.getJSONObject("last_create_activity").getString("name"));
        assertEquals(Activity.class.getName(), summary.getJSONObject("last_resume_activity").getString("name"));
        assertEquals(Activity.class.getName(), summary.getJSONArray("alive_activities").getJSONObject(0).getString("name"));
        assertEquals(Activity.class.getName(), tracker.getResumedActivityName());
        assertTrue(tracker.isVisible());
        assertTrue(tracker.getEventsJson().toString().contains(Activity.class.getName() + " onResume"));
        // The launch type is 1 before setAppStarted is called and 2 after it.
        assertEquals(1, ActivityTracker.getLaunchType());
        ActivityTracker.setAppStarted();
        assertEquals(2, ActivityTracker.getLaunchType());
    }
}
