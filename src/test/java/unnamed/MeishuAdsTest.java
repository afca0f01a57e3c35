/*
 * Checks the recycler feed ad worker against the Meishu loader under Robolectric. It covers a load
 * at a set ecpm followed by a show, a load with an empty slot id, and a load after destroy. Each
 * outcome is recorded by the shared CsjAdsTest.Events listener. Loads finish through main-looper
 * tasks, so each one is followed by idling the looper before events are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeishuAdsTest {

    /**
     * Each worker gets a fresh config item whose ad id is the slot id, so passing "" is what makes
     * the platform report an error.
     */
    private static RecyclerFeedAdWorker worker(Activity activity, String slotId, CsjAdsTest.Events events) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(slotId);
        return new RecyclerFeedAdWorker(activity, new AdSource("Meishu"), item, events, null, "scene");
    }

    @Test
    public void meishuFeedLoadsAtItsPriceShowsAndReportsThePlatformError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerAdLoader.setEcpm("1234");
        CsjAdsTest.Events events = new CsjAdsTest.Events();
        RecyclerFeedAdWorker feed = worker(activity, "9001", events);
        feed.load();
        shadowOf(Looper.getMainLooper()).idle();
        // The loader's ecpm is static, so it is set back to "0" once this load has read 1234.
        RecyclerAdLoader.setEcpm("0");
        // A loader ecpm of "1234" is reported as 12.34, divided by 100.
        assertEquals(12.34, feed.getEcpm(), 1e-9);
        feed.show(activity);
        assertEquals(List.of("loaded", "showed"), events.seen);

        CsjAdsTest.Events failed = new CsjAdsTest.Events();
        worker(activity, "", failed).load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed:1001-美数信息流广告回调错误, code = 1001 ， msg = empty position id"), failed.seen);

        CsjAdsTest.Events destroyed = new CsjAdsTest.Events();
        RecyclerFeedAdWorker gone = worker(activity, "9002", destroyed);
        gone.destroy();
        // After destroy, the load reaches no listener and nothing is recorded.
        gone.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), destroyed.seen);
    }
}
