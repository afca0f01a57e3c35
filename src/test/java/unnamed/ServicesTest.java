package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import com.polestar.core.base.common.RouteTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
