package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.polestar.core.base.common.RouteTarget;
import com.polestar.core.base.common.storage.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    interface Page extends RouteTarget {
    }

    @Test
    public void routeHolderHandsAPendingRouteOnOnce() {
        RouteHolder holder = RouteHolder.getInstance();
        holder.setPending("/shop", Page.class);
        Pair<String, Class<? extends RouteTarget>> route = holder.takePending();
        assertEquals("/shop", route.first);
        assertEquals(Page.class, route.second);
        assertNull(holder.takePending());
        RouteListener listener = new RouteListener() {
        };
        holder.setListener(listener);
        assertEquals(listener, holder.takeListener());
        assertNull(holder.takeListener());
    }

    @Test
    public void alarmsNeedACallbackAndStayUntrackedWithoutTheAlarmService() {
        AlarmScheduler scheduler = new AlarmScheduler(RuntimeEnvironment.getApplication(), "test.ALARM");
        assertThrows(IllegalArgumentException.class, () -> scheduler.setOneShot(7, 1000, true, null));
        // The alarm service's name is a hidden string, so no alarm manager is found and no alarm is kept.
        scheduler.setOneShot(7, 1000, true, code -> {
        });
        assertFalse(scheduler.contains(7));
    }

    @Test
    public void imageLoaderCachesInTheFrameworkImageFolder() {
        ImageLoaderHelper.init(RuntimeEnvironment.getApplication());
        ImageLoader loader = ImageLoader.getInstance();
        assertTrue(loader.isInited());
        File dir = new File(StoragePaths.IMAGE_CACHE_DIR);
        assertTrue(dir.isDirectory());
        String uri = "https://cdn.example/img/pic.png";
        assertEquals(new File(dir, uri.hashCode() + "pic.png"), loader.getDiskCache().get(uri));
        assertTrue(ImageLoaderHelper.getDisplayOptions().isCacheOnDisk());
    }
}
