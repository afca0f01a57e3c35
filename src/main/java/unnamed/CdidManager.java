/*
 * Obtains a device query ID through the `Main` SDK and keeps it as the user's cdid in
 * `AdCoreConfig`. `init` checks the key, restores a cached cdid from preferences, sets up `Main`
 * and starts an asynchronous query. `handleQueryResult` retries one invalid result and then
 * reports to the params callback. A changed ID goes to memory at once, is sent to the user service
 * if a WeChat user is present (otherwise it is held in `pendingCdid`), and is written to
 * preferences only after the server accepts it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdCoreParams;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceManager;
import com.polestar.core.base.utils.toast.ToastUtils;
import com.obraren.game.commongamenew.StringDecrypter;

import org.json.JSONObject;

public class CdidManager {

    /**
     * Set only in `init` after the key check, so `queryId`, `requestCdid` and `resumePending` need
     * a successful `init` first.
     */
    private Context context;
    private static volatile CdidManager instance;
    /**
     * Never reset, so only one retry happens in the instance's lifetime.
     */
    private int retryCount = 0;
    private String pendingCdid;

    /**
     * Double-checked locking; the `volatile` field makes sure other threads only see a fully
     * constructed instance.
     */
    public static CdidManager getInstance() {

        if (instance == null) {
            synchronized (CdidManager.class) {
                if (instance == null) {
                    instance = new CdidManager();
                }
            }
        }

        return instance;
    }

    public void init(Application application, final AdCoreParams params) {

        String shuzilmKey = params.getShuzilmKey();
        // Without a key, the callback gets (false, null) at once and no query is started.
        if (TextUtils.isEmpty(shuzilmKey)) {
            CdidCallback cdidCallback = params.getCdidCallback();
            if (cdidCallback != null) {
                cdidCallback.onResult(false, null);
            }
            Logger.debug(null, StringDecrypter.decrypt(""));
            return;
        }

        this.context = application;

        // Restoring the last saved cdid means `applyCdid` sees an unchanged ID as equal and skips
        // the server call.
        PreferenceStore preferenceStore = new PreferenceStore(application, StringDecrypter.decrypt(""));
        String cdid = preferenceStore.getString(StringDecrypter.decrypt(""));
        if (!TextUtils.isEmpty(cdid)) {
            AdCoreConfig.setCdid(cdid);
        }

        // `Main` must be initialised and configured before `getQueryID` runs.
        Main.init(application, shuzilmKey);
        Main.setConfig(StringDecrypter.decrypt(""), StringDecrypter.decrypt(""));
        Main.setConfig(StringDecrypter.decrypt(""), StringDecrypter.decrypt(""));

        queryId();
    }

    private void queryId() {
        // The result comes back asynchronously through the lambda into `handleQueryResult`.
        Main.getQueryID(context, AdCoreConfig.getQueryKey(), null, 1, result -> handleQueryResult(result));
    }

    private void handleQueryResult(String queryID) {

        // 全为0的queryid视为无效
        boolean isQueryIdValid = false;
        // For example, " 000" trims to "000" and stays invalid, while "0a0" is valid; a null or
        // empty ID is invalid.
        if (!TextUtils.isEmpty(queryID)) {
            char[] queryChars = queryID.trim().toCharArray();
            for (char c : queryChars) {
                if (c != '0') {
                    isQueryIdValid = true;
                    break;
                }
            }
        }

        Logger.info(StringDecrypter.decrypt(""),
                StringDecrypter.decrypt("") + queryID);
        if (!isQueryIdValid) {
            String toast = StringDecrypter.decrypt("");
            Logger.warn(StringDecrypter.decrypt(""), toast);
            // The toast shows only when debug toasts are enabled and the network is available.
            if (AdCoreConfig.isDebugToastEnabled() && NetworkUtils2.isNetworkAvailable(context)) {
                ToastUtils.show(context, toast, true);
            }

            // The first invalid result makes the count 1, so it queries again and returns without
            // a callback. A second invalid result makes it 2, so it falls through and reports
            // false.
            if (++retryCount <= 1) {
                queryId();
                return;
            }

        } else {
            Logger.info(StringDecrypter.decrypt(""),
                    StringDecrypter.decrypt(""));
            applyCdid(queryID);
        }

        CdidCallback cdidCallback = AdCoreConfig.getParams().getCdidCallback();
        if (cdidCallback != null) {
            // When the result is invalid, this reports whatever cdid is already in the config,
            // such as the cached one restored in `init`, or null.
            cdidCallback.onResult(isQueryIdValid, AdCoreConfig.getUser().getCdid());
        }
    }

    /**
     * cdid有变化时先更新内存，再调后端接口同步，成功后写文件；用户未登录时先暂存
     */
    private void applyCdid(final String cdid) {
        // `queryID` is non-null here because only non-empty IDs are valid.
        boolean diff = !cdid.equals(AdCoreConfig.getUser().getCdid());
        if (diff) {
            AdCoreConfig.setCdid(cdid);
            IUserService userService = ServiceManager.getService(IUserService.class);
            if (userService.getWxUserInfo() == null) {
                // A later change before `resumePending` overwrites the earlier stored ID.
                pendingCdid = cdid;
                // 用户未登录，先暂存，之后再上报
                Logger.debug(StringDecrypter.decrypt(""),
                        StringDecrypter.decrypt(""));
            } else {
                requestCdid(cdid);
            }
        } else {
            Logger.debug(StringDecrypter.decrypt(""),
                    StringDecrypter.decrypt(""));
        }
    }

    private void requestCdid(final String cdid) {
        IUserService userService = ServiceManager.getService(IUserService.class);

        // On failure nothing is saved, so the next `init` restores the old value, sees a
        // difference and tries the sync again.
        userService.updateUserCdid(cdid,
                response -> {
                    // 更新文件
                    onCdidUpdated(cdid, response);
                },
                error -> {
                    Logger.info(StringDecrypter.decrypt(""),
                            StringDecrypter.decrypt("") + error.networkResponse);
                });
    }

    private void onCdidUpdated(String cdid, JSONObject response) {
        // The response content is ignored; any success saves the ID.
        PreferenceStore preferenceStore = new PreferenceStore(context, StringDecrypter.decrypt(""));
        preferenceStore.putString(StringDecrypter.decrypt(""), cdid);
        Logger.info(StringDecrypter.decrypt(""),
                StringDecrypter.decrypt(""));
    }

    // 补发之前暂存的cdid
    public void resumePending() {
        if (!TextUtils.isEmpty(pendingCdid)) {
            requestCdid(pendingCdid);
            // Cleared right after sending, so a failed request is not retried from here.
            pendingCdid = null;
        }
    }
}
