package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.apm.applog.InitConfig;
import com.apm.insight.kaituozhe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApmTasksTest {

    @Test
    public void deviceIdCheckRetriesEveryIntervalUntilTheDeviceIdComes() {
        kaituozhe.menglong().huojian(null);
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
        EventVerifyTask noAppId = new EventVerifyTask(new EngineContext(new InitConfig("")), "game_start");
        noAppId.start();
        for (int k = 1; k <= 4; k++) {
            int count = k;
            CsjAdsTest.await(() -> noAppId.failCount >= count);
            CsjAdsTest.idle(Duration.ofSeconds(1));
        }
        noAppId.stop();
        int failures = noAppId.failCount;
        CsjAdsTest.idle(Duration.ofSeconds(3));
        Thread.sleep(100);
        assertEquals(failures, noAppId.failCount);

        EventVerifyTask verified = new EventVerifyTask(new EngineContext(new InitConfig("1001")), "game_start");
        verified.failCount = 2;
        verified.start();
        CsjAdsTest.await(() -> verified.failCount == 0);
        verified.stop();
        assertFalse(EventVerifier.verify(verified.config, null, "2 bad name"));
    }
}
