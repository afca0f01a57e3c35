/*
 * Builds analytics event JSON. create or fromAd fills an event's id, type, info, extensions and
 * user data, and toJson wraps them with the creation time, a debug block and app info. fromAd
 * turns an AdEvent into an "ad" event: its info comes from the ad's own fields, and its extensions
 * are the ad's extras merged with common parameters. Every JSON step swallows exceptions, so
 * callers may get a partial object but never an error.
 */
package unnamed;

import com.bytedance.applog.AppLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class EventBuilder {
    private JSONObject eventInfo;
    private String eventType;
    private String eventId;
    private JSONObject eventExt;
    private JSONObject userInfo;
    /**
     * Captured in milliseconds, as a string, when the builder is made, not when toJson runs.
     */
    private String eventTime = "" + System.currentTimeMillis();
    /**
     * Built in a field initializer, so the debug data reflects state when the builder is created,
     * before create assigns the other fields.
     */
    private JSONObject debugInfo = this.buildDebugInfo();

    private EventBuilder() {
    }

    public static EventBuilder create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        EventBuilder builder = new EventBuilder();
        builder.eventId = eventId;
        builder.eventType = eventType;
        builder.eventInfo = eventInfo;
        builder.eventExt = eventExt;
        builder.userInfo = userInfo;
        return builder;
    }

    public static EventBuilder fromAd(AdEvent adEvent) {
        // User info stays null, so toJson leaves user_info out, because JSONObject.put removes a
        // key when given a null value.
        return create(adEvent.getEventId(), "ad", buildAdInfo(adEvent), buildExtras(adEvent), null);
    }

    private JSONObject buildDebugInfo() {
        JSONObject json = new JSONObject();

        try {
            // A failure in any put skips the keys after it, and the partial object is still
            // returned.
            json.put("is_debug", AppContext.isDebug() ? 1 : 0);
            json.put("self_aid", SdkInfo.selfAid);
            json.put("host_aid", AppLog.getAid());
        } catch (Throwable ignored) {
        }

        return json;
    }

    private static JSONObject buildAdInfo(AdEvent adEvent) {
        JSONObject json = new JSONObject();

        try {
            json.put("statisticssdk_ad_id", adEvent.getAdId());
            json.put("ad_placement_id", adEvent.getPlacementId());
            // Nullable strings are replaced with empty strings so the key is kept; fields put
            // as-is are dropped when their object value is null.
            json.put("ad_operate", adEvent.getOperate() == null ? "" : adEvent.getOperate());
            json.put("ad_type", adEvent.getAdType());
            json.put("ad_resource_type", adEvent.getResourceType());
            json.put("ad_adn", adEvent.getAdn() == null ? "" : adEvent.getAdn());
            // Three states: null gives an empty string, true gives 1, false gives 0.
            json.put("if_price", adEvent.getIfPrice() == null ? "" : (adEvent.getIfPrice() ? 1 : 0));
            json.put("ad_price", adEvent.getPrice());
            json.put("ad_union_type", adEvent.getUnionType() == null ? "" : adEvent.getUnionType());
            json.put("ad_third_sdk_version", adEvent.getThirdSdkVersion());
            json.put("statisticssdk_first_channel", adEvent.getFirstChannel() == null ? "" : adEvent.getFirstChannel());
            json.put("statisticssdk_second_channel", adEvent.getSecondChannel());
        } catch (Exception ignored) {
        }

        // Logged even when an earlier put failed, so the log can show a partial object.
        StatsLogger.log("UROIStatsSdk", "onAdEvent", json);
        return json;
    }

    private static JSONObject buildExtras(AdEvent adEvent) {
        Map extras = adEvent.getExtras();
        Map commonParams = CommonParams.get();
        JSONObject json = new JSONObject();

        try {
            if (extras != null && extras.size() > 0) {
                Iterator iterator = extras.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Keys are cast to String; a key of another type throws and stops copying the
                    // remaining extras.
                    json.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }

        // A separate try block lets common parameters be copied even if copying extras failed.
        // Common values are put second and replace an extra with the same key, e.g. extras {a:1}
        // and common {a:2} give a:2.
        try {
            if (commonParams != null && commonParams.size() > 0) {
                Iterator iterator = commonParams.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    json.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }

        return json;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("event_id_cp", this.eventId);
            json.put("event_type", this.eventType);
            json.put("event_info", this.eventInfo);
            json.put("event_ext", this.eventExt);
            json.put("user_info", this.userInfo);
            json.put("event_time", this.eventTime);
            json.put("debug_info", this.debugInfo);
            // App info is fetched again on each toJson call instead of being stored in the
            // builder.
            json.put("app_info", AppInfoProvider.get());
        } catch (Throwable ignored) {
        }

        return json;
    }
}
