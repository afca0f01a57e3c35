/*
 * Builds analytics events and sends them through the network layer. Most track methods build a
 * JSONObject of properties and pass it to trackEvent. trackEvent merges in SensorsData super
 * properties, adds the event name and send time, wraps the event in a one-element "data" array and
 * uploads it. reportEvent instead encrypts a name/params pair and uploads it on its own path. The
 * timing events subtract the shared appStartTime from the current clock, so initAppStartTime
 * should run before them.
 */
package unnamed

import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.business.util.CipherUtil
import com.branevan.game.business.util.LaunchTimeStore
import com.branevan.game.data.net.RequestNetData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles sending event report
 */
object AnalyticsReporter {

    /**
     * Set to true only by initAppStartTime when no first-launch time was stored yet, or by
     * setFirstLoad; it is sent as app_loading_is_first.
     */
    private var firstLoad = false

    /**
     * Zero or below means unset; it is the base for every elapsed time reported here, so before it
     * is set those values equal the raw current epoch millis.
     */
    private var appStartTime: Long = 0

    fun sendWhaleInit() {
        trackEvent("WhaleInit", JSONObject().apply {
            put("is_refresh", false)
        })
    }

    fun initAppStartTime(startTime: Long) {
        // Only the first call while appStartTime is zero or below takes effect, so later calls
        // keep the original start time.
        if (this.appStartTime <= 0) {
            this.appStartTime = startTime
            // A stored value of zero or below means no earlier launch was recorded. This launch is
            // marked first and its time is persisted, so on later runs firstLoad stays false.
            if (LaunchTimeStore.getFirstLaunchTime() <= 0) {
                firstLoad = true
                LaunchTimeStore.setFirstLaunchTime(startTime)
            }
        }
    }

    /**
     * Unlike initAppStartTime, these setters overwrite state without any guard or persistence.
     */
    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun setAppStartTime(appStartTime: Long) {
        this.appStartTime = appStartTime
    }

    fun getFirstLoad(): Boolean {
        return this.firstLoad
    }

    fun getAppStartTime(): Long {
        return this.appStartTime
    }

    fun trackAppLoading(appLoadingExitState: String) {
        trackEvent("app_loading", JSONObject().apply {
            put("app_loading_is_first", firstLoad)
            put("app_loading_exit_state", appLoadingExitState)
            // For example, a start time of 1000 and a current time of 4500 give 3500 ms.
            put("app_loading_elapsed_time", System.currentTimeMillis() - appStartTime)
        })
    }

    fun registerSuperProperties(json: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    fun trackWebviewLoadUrl(url: String) {
        val jsonObject = JSONObject().apply {
            put("url_path", url)
            // The regex escapes '?' so it splits on the literal character. Element 0 is the text
            // before the first '?', or the whole URL when there is none: "a/b?x=1" gives "a/b".
            put("url_no_query", url.split("\\?".toRegex()).toTypedArray()[0])
        }
        trackEvent("webview_load_url", jsonObject)
    }

    fun trackWebviewLoadUrlFinish(url: String, isSuccess: Boolean, costTime: Long, title: String) {
        val jsonObject = JSONObject().apply {
            put("url_load_is_success", isSuccess)
            put("url_load_time", costTime)
            put("url_title", title)
            put("url_path", url)
            put("url_no_query", url.split("\\?".toRegex()).toTypedArray()[0])
        }
        trackEvent("webview_load_url_finish", jsonObject)
    }

    fun trackWebviewLoadUrlResponse(url: String, title: String, costTime: Long) {
        val jsonObject = JSONObject().apply {
            put("url_load_time", costTime)
            put("url_title", title)
            put("url_path", url)
            put("url_no_query", url.split("\\?".toRegex()).toTypedArray()[0])
        }
        trackEvent("webview_load_url_response", jsonObject)
    }

    fun trackAttributeCost(attributeResult: String, attributeChannel: Int) {
        val jsonObject = JSONObject().apply {
            put("attribute_result", attributeResult)
            put("attribute_channel", attributeChannel)
            put("attribute_cost_time", System.currentTimeMillis() - appStartTime)
        }
        trackEvent("attribute_cost", jsonObject)
    }

    /**
     * The caller's properties object is changed in place. Super properties overwrite any caller
     * keys with the same name.
     */
    fun trackEvent(eventName: String, properties: JSONObject) {
        val jsonObject = JSONObject().apply {
            put("eventName", eventName)
        }
        val superProperties = SensorsDataAPI.sharedInstance().superProperties
        superProperties.keys().forEach { key ->
            properties.put(key, superProperties[key])
        }
        jsonObject.put("parameters", properties)
        // The timestamp is taken at send time, not when the caller built the properties.
        jsonObject.put("time", System.currentTimeMillis())

        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)

        val body = JSONObject().apply {
            put("data", jsonArray)
        }

        // Each call uploads exactly one event; nothing is batched here.
        RequestNetData.uploadEvents(body)
    }

    /**
     * Unlike trackEvent, this adds no super properties and no timestamp, and it uses "params"
     * rather than "parameters".
     */
    fun reportEvent(eventName: String, properties: JSONObject) {
        val eventObject = JSONObject().apply {
            put("eventName", eventName)
            put("params", properties)
        }

        val dataObject = JSONObject().apply {
            // Only the encrypted string of the whole event JSON is sent, under "data".
            put(
                "data",
                CipherUtil.getInstance().encrypt(
                    eventObject.toString(),
                    "utf-8",
                    GameBusinessSdk.getCipherKey(),
                    GameBusinessSdk.getCipherKey()
                )
            )
        }

        RequestNetData.uploadEncryptedEvent(dataObject)
    }
}
