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
    private static volatile AdEventReporter instance;
    private EventUploader uploader;
    private Context appContext;
    private void uploadEvent(@NonNull JSONObject jSONObject, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = "";
        // The event type selects the upload topic; unknown types are not uploaded
        switch (i) {
            case 0:
                str2 = StringDecoder.decode("");
                break;
            case 1:
                str2 = StringDecoder.decode("");
                break;
            case 3:
                str2 = StringDecoder.decode("");
                break;
            case 4:
                str2 = StringDecoder.decode("");
                break;
            case 5:
                str2 = StringDecoder.decode("");
                break;
        }
        if (TextUtils.isEmpty(str2)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1685447174009L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
        if (optJSONObject != null) {
            jSONObject.remove(StringDecoder.decode(""));
            try {
                Iterator keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String str3 = (String) keys.next();
                    jSONObject.put(str3, optJSONObject.opt(str3));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        com.polestar.core.statistics.third_party.huren.huojian().execUpload(appContext, str2, jSONObject);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    private void reportEvent(String str, String str2, String str3, int i, int i2, SceneAdRequest sceneAdRequest, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndReport(str, str2, str3, i, i2, sceneAdRequest, map, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportType2(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, str2, str3, i, 2, null, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportType3(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, str2, str3, i, 3, null, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportType4(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, str2, str3, i, 4, null, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportType5(String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, StringDecoder.decode(""), str2, i, 5, null, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportSceneKindOne(SceneAdRequest sceneAdRequest, String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(sceneAdRequest.kaituozhe(), str, str2, i, 1, sceneAdRequest, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportSceneKindZero(SceneAdRequest sceneAdRequest, String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(sceneAdRequest.kaituozhe(), str, str2, i, 0, sceneAdRequest, map);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportSceneKindZeroWithUser(SceneAdRequest sceneAdRequest, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndReport(sceneAdRequest.kaituozhe(), str, str2, i, 0, sceneAdRequest, map, map2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportSceneKindOneWithUser(SceneAdRequest sceneAdRequest, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndReport(sceneAdRequest.kaituozhe(), str, str2, i, 1, sceneAdRequest, map, map2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

    public void uploadWithCallbacks(int i, String str, String str2, String str3, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        this.uploader.request(i, str, str2, str3, str4, response -> {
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

    private void buildAndReport(String str, String str2, String str3, int i, int i2, SceneAdRequest sceneAdRequest, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        int i3 = -1;
        try {
            i3 = Integer.parseInt(str);
        } catch (Exception unused) {
        }
        try {
            jSONObject.put(StringDecoder.decode(""), i3);
            jSONObject.put(StringDecoder.decode(""), str2);
            jSONObject.put(StringDecoder.decode(""), i2);
            jSONObject.put(StringDecoder.decode(""), str3);
            jSONObject.put(StringDecoder.decode(""), i > 0 ? String.valueOf(i) : "");
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(str2, StringDecoder.decode("")) ? "" : ""));
            if (sceneAdRequest != null) {
                jSONObject.put(StringDecoder.decode(""), sceneAdRequest.huojian());
                jSONObject.put(StringDecoder.decode(""), sceneAdRequest.leiting());
            }
            if (map != null) {
                for (Map.Entry next : map.entrySet()) {
                    jSONObject.put((String) next.getKey(), next.getValue());
                }
            }
            if (map2 == null) {
                map2 = new HashMap();
            }
            WxUserLoginResult wxUserInfo = com.polestar.core.base.services.huren.huren(IUserService.class).getWxUserInfo();
            String valueOf = wxUserInfo != null ? wxUserInfo.getCurrentCity() : null;
            map2.put(StringDecoder.decode(""), valueOf);
            JSONObject jSONObject2 = new JSONObject(map2);
            jSONObject.put(StringDecoder.decode(""), jSONObject2);
            ISdkConfigService iSdkConfigService = com.polestar.core.base.services.huren.huren(ISdkConfigService.class);
            int adShowTimes = iSdkConfigService.getAdShowTimes(this.appContext);
            if (adShowTimes > 0) {
                jSONObject.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = iSdkConfigService.getAdClickTimes(this.appContext);
            if (adClickTimes > 0) {
                jSONObject.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadEvent(jSONObject, i2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1685447174009L) {
            System.out.println(l + "ms)");
        }
    }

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

    private AdEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.uploader = new EventUploader(context.getApplicationContext());
    }
}
