/*
 * Robolectric tests that pin down the device facts read by DeviceInfoUtils, the CDID flow run by
 * CdidManager, and the DeviceInfo helpers. The CDID test carries state from step to step. The
 * IUserService registered at its start records every synced id, and the callback inside one
 * AdCoreParams collects every init result, so later asserts read from one growing list.
 * ServiceManager registrations are global, so the last test puts back the IModuleSceneAdService it
 * replaced, in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;

import com.cc.cc.bb.DeviceInfoUtils;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdCoreParams;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.IModuleSceneAdService;
import com.polestar.core.base.services.ServiceManager;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    @Test
    public void deviceFactsFromProcBuildAndStorage() {
        String[] build = DeviceInfoUtils.getBuildInfo();
        // Only the literal text "null" is rejected here; an empty string at index 0 would still
        // pass.
        assertFalse(build[0].equals("null"));
        // Index 2 must mirror Build.MODEL as Robolectric reports it.
        assertEquals(Build.MODEL, build[2]);
        assertFalse(DeviceInfoUtils.getCpuInfo()[0].isEmpty());

        // While storage is unmounted and before any StatFs stats exist, the total at index 0 must
        // be 0.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(0, DeviceInfoUtils.getStorageSpace()[0]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // Registers 2048 total, 1024 free and 1024 available blocks for the app's external files
        // dir; getStorageSpace must query that same path for these stats to apply.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 2048, 1024, 1024);
        long[] space = DeviceInfoUtils.getStorageSpace();
        // Index 0 is the total in MiB: blocks times ShadowStatFs.BLOCK_SIZE, divided by 1024
        // twice; with 4096-byte blocks, for example, 2048 blocks give 8 MiB.
        assertEquals(2048L * ShadowStatFs.BLOCK_SIZE / 1024 / 1024, space[0]);
        // Free and available are both 1024 blocks, so this check cannot tell which of the two
        // index 1 is built from.
        assertEquals(1024L * ShadowStatFs.BLOCK_SIZE / 1024 / 1024, space[1]);
    }

    @Test
    public void cdidIsQueriedStoredAndRetriedOnceWhenItFails() {
        Application app = RuntimeEnvironment.getApplication();
        // results gets one "success cdid" entry per init callback; synced gets each id passed to
        // updateUserCdid.
        List<String> results = new ArrayList<>();
        List<String> synced = new ArrayList<>();
        ServiceManager.registerService(IUserService.class, new IUserService() {
            public WxUserLoginResult getWxUserInfo() { return null; }
            public long getUserAttributionTime() { return 0; }
            // Answers at once with an empty JSON object, so the sync finishes inside resumePending
            // and the assert right after it sees the id.
            public void updateUserCdid(String cdid, com.android.volley.Response.Listener<JSONObject> listener,
                                       com.android.volley.Response.ErrorListener errorListener) {
                synced.add(cdid);
                listener.onResponse(new JSONObject());
            }
        });
        // The callback lives in params, so every later init with params appends to the same
        // results list.
        AdCoreParams params = new AdCoreParams("key", "query", (success, cdid) -> results.add(success + " " + cdid));
        AdCoreConfig.setParams(params);
        CdidManager.getInstance().init(app, params);
        String cdid = AdCoreConfig.getUser().getCdid();
        assertNotNull(cdid);
        assertEquals(List.of("true " + cdid), results);
        // No user has signed in yet: the CDID waits, and is sent and kept once resumed.
        assertTrue(synced.isEmpty());
        CdidManager.getInstance().resumePending();
        assertEquals(List.of(cdid), synced);
        // After resuming, the id must also be persisted in PreferenceStore.
        assertEquals(cdid, new PreferenceStore(app, "").getString(""));

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next init fails, yet results grows by exactly one entry that
        // reports false with the same id.
        shadowOf(manager).setActiveNetworkInfo(null);
        CdidManager.getInstance().init(app, params);
        assertEquals(List.of("true " + cdid, "false " + cdid), results);

        // Without a key or query the init reports false, which lands at index 2 after the two
        // earlier entries.
        AdCoreParams noKey = new AdCoreParams(null, null, (success, id) -> results.add("no key " + success));
        CdidManager.getInstance().init(app, noKey);
        assertEquals("no key false", results.get(2));
    }

    @Test
    public void deviceInfoHelpersRunOnTheHiddenServiceNames() {
        // The service names are hidden strings: the lookups find no service and answer empty.
        Application app = RuntimeEnvironment.getApplication();
        // Both helpers must give their empty answers: an empty type name and no connection.
        assertEquals("", DeviceInfo.getNetworkType(app));
        assertFalse(DeviceInfo.isNetworkConnected(app));

        IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
        // With the service slot set to null, getDeviceId is expected to equal getAndroidId.
        ServiceManager.registerService(IModuleSceneAdService.class, null);
        try {
            assertEquals(DeviceInfo.getAndroidId(app), DeviceInfo.getDeviceId(app));
        } finally {
            // Puts the earlier service back so tests that run later see the registry unchanged.
            ServiceManager.registerService(IModuleSceneAdService.class, service);
        }
    }
}
