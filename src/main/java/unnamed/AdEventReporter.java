/*
 * Builds ad event records as JSON and hands them to a statistics uploader, with a separate path
 * that sends a request through EventUploader. The public report methods fix an event type and pass
 * through reportEvent or straight into buildAndReport. buildAndReport gathers the position id,
 * scene request values, caller extras, the current city and the ad show and click counts.
 * uploadEvent then picks a topic by type, lifts one nested object to the top level and uploads.
 * One lazily created instance holds the application context and the uploader, and most methods
 * print their elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.base.services.ISdkConfigService;
import com.polestar.core.base.services.IUserService;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile AdEventReporter instance;
    private EventUploader uploader;
    private Context appContext;
    /**
     * Mutates the event in place before uploading it; callers should not reuse the object
     * afterwards.
     */
    private void uploadEvent(@NonNull JSONObject event, int eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        String topic = "";
        // The event type selects the upload topic; unknown types are not uploaded
        switch (eventType) {
            case 0:
                topic = StringDecoder.decode("");
                break;
            case 1:
                topic = StringDecoder.decode("");
                break;
            case 3:
                topic = StringDecoder.decode("");
                break;
            case 4:
                topic = StringDecoder.decode("");
                break;
            case 5:
                topic = StringDecoder.decode("");
                break;
        }
        // Without a usable topic the event is dropped here and never reaches the uploader.
        if (TextUtils.isEmpty(topic)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447174009L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        // If a nested object sits under this key, it is removed and its entries are copied to the
        // top level. A nested key that matches an existing top-level key overwrites it.
        JSONObject nested = event.optJSONObject(StringDecoder.decode(""));
        if (nested != null) {
            event.remove(StringDecoder.decode(""));
            try {
                Iterator<String> keys = nested.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    event.put(key, nested.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        com.polestar.core.statistics.third_party.huren.huojian().execUpload(appContext, topic, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Passes null nested params, so buildAndReport starts a fresh map that holds only the city.
     */
    private void reportEvent(String positionId, String str2, String str3, int i, int eventType, SceneAdRequest sceneAdRequest, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndReport(positionId, str2, str3, i, eventType, sceneAdRequest, extraParams, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * reportType2 through reportType4 fix the event type and send no scene request, so the two
     * scene fields are left out.
     */
    public void reportType2(String positionId, String str2, String str3, int i, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(positionId, str2, str3, i, 2, null, extraParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportType3(String positionId, String str2, String str3, int i, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(positionId, str2, str3, i, 3, null, extraParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportType4(String positionId, String str2, String str3, int i, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(positionId, str2, str3, i, 4, null, extraParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * The second field is fixed to a decoded constant rather than taken from the caller.
     */
    public void reportType5(String positionId, String str3, int i, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(positionId, StringDecoder.decode(""), str3, i, 5, null, extraParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * The position id comes from sceneAdRequest.kaituozhe(), so sceneAdRequest must not be null.
     */
    public void reportSceneKindOne(SceneAdRequest sceneAdRequest, String str2, String str3, int i, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(sceneAdRequest.kaituozhe(), str2, str3, i, 1, sceneAdRequest, extraParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportSceneKindZero(SceneAdRequest sceneAdRequest, String str2, String str3, int i, Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(sceneAdRequest.kaituozhe(), str2, str3, i, 0, sceneAdRequest, extraParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * The caller's nestedParams map is modified: the city entry is added to it before it is
     * wrapped into the event.
     */
    public void reportSceneKindZeroWithUser(SceneAdRequest sceneAdRequest, String str2, String str3, int i, Map<String, Object> extraParams, Map<String, Object> nestedParams) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndReport(sceneAdRequest.kaituozhe(), str2, str3, i, 0, sceneAdRequest, extraParams, nestedParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportSceneKindOneWithUser(SceneAdRequest sceneAdRequest, String str2, String str3, int i, Map<String, Object> extraParams, Map<String, Object> nestedParams) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndReport(sceneAdRequest.kaituozhe(), str2, str3, i, 1, sceneAdRequest, extraParams, nestedParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Forwards the arguments to the uploader; the outcome is only logged, on success as a debug
     * line and on failure as an error carrying the Volley message. Nothing is returned to the
     * caller.
     */
    public void uploadWithCallbacks(int method, String api, String methodName, String cmd, String btId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.uploader.request(method, api, methodName, cmd, btId, response -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            AdLogger2.debug(null, StringDecoder.decode(""));
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1685447174009L) {
                System.out.println(l1 + "ms)");
            }
        }, (VolleyError volleyError) -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            AdLogger2.error(null, StringDecoder.decode("") + volleyError.getMessage());
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1685447174009L) {
                System.out.println(l1 + "ms)");
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Assembles the event field by field, then always calls uploadEvent, even if a JSONException
     * cut the assembly short.
     */
    private void buildAndReport(String positionId, String str2, String str3, int i, int eventType, SceneAdRequest sceneAdRequest, Map<String, Object> extraParams, Map<String, Object> nestedParams) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        // Stays -1 when positionId is null or not an integer. For example "1024" gives 1024, while
        // "abc" gives -1.
        int positionIdValue = -1;
        try {
            positionIdValue = Integer.parseInt(positionId);
        } catch (Exception unused) {
        }
        try {
            event.put(StringDecoder.decode(""), positionIdValue);
            event.put(StringDecoder.decode(""), str2);
            event.put(StringDecoder.decode(""), eventType);
            event.put(StringDecoder.decode(""), str3);
            // Positive counts become strings and anything else becomes empty. For example, 3 gives
            // "3" and 0 gives "".
            event.put(StringDecoder.decode(""), i > 0 ? String.valueOf(i) : "");
            // The value depends on whether str2 equals a decoded constant.
            event.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(str2, StringDecoder.decode("")) ? "" : ""));
            if (sceneAdRequest != null) {
                event.put(StringDecoder.decode(""), sceneAdRequest.huojian());
                event.put(StringDecoder.decode(""), sceneAdRequest.leiting());
            }
            // Extras are written after the fixed fields, so an extra with the same key replaces a
            // fixed value.
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
            // A fresh map is created so the city can always be added.
            if (nestedParams == null) {
                nestedParams = new HashMap<>();
            }
            WxUserLoginResult wxUserInfo = com.polestar.core.base.services.huren.huren(IUserService.class).getWxUserInfo();
            // The city is null when the user service has no login result.
            String currentCity = wxUserInfo != null ? wxUserInfo.getCurrentCity() : null;
            nestedParams.put(StringDecoder.decode(""), currentCity);
            event.put(StringDecoder.decode(""), new JSONObject(nestedParams));
            ISdkConfigService sdkConfigService = com.polestar.core.base.services.huren.huren(ISdkConfigService.class);
            int adShowTimes = sdkConfigService.getAdShowTimes(this.appContext);
            // The show count, and the click count below, are written only when positive; zero
            // leaves the field out.
            if (adShowTimes > 0) {
                event.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = sdkConfigService.getAdClickTimes(this.appContext);
            if (adClickTimes > 0) {
                event.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadEvent(event, eventType);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    /**
     * Double-checked locking: the context is used only when the instance is first created, and
     * later calls ignore it. The catch only times the failure and then rethrows.
     */
    public static AdEventReporter getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                try {
                    if (instance == null) {
                        instance = new AdEventReporter(context);
                    }
                } catch (Throwable th) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1685447174009L) {
                        System.out.println(l + "ms)");
                    }
                    throw th;
                }
            }
        }
        AdEventReporter adEventReporter = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
        return adEventReporter;
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * does not hold a shorter-lived context.
     */
    private AdEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.uploader = new EventUploader(context.getApplicationContext());
    }
}
