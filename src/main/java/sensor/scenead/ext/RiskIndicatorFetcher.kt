/*
 * Fetches the user's risk info and reward-video limits, and reconciles today's reward-video count
 * with the server's value. queryRiskInfo first resets the daily count when the last query was not
 * today. It then posts an empty JSON body and stores the raw response together with the limit and
 * black/white flags. When isDate is true, it chains into fetchRewardIndicator. The daily count
 * lives under SceneAdSdkExt.getDateTimeKey() in "SceneAdExt_SP", shared with the code that
 * increments it.
 */
package sensor.scenead.ext

import android.content.Context
import com.android.volley.Request
import com.blankj.utilcode.util.TimeUtils
import com.polestar.core.adcore.core.AdCoreConfig
import com.polestar.core.base.net.BaseNetModel
import com.polestar.core.base.net.JsonObjectNetRequest
import com.polestar.core.base.net.NetUrlUtils
import com.polestar.core.base.net.RequestQueueProvider
import com.polestar.core.base.services.IModuleSceneAdService
import com.polestar.core.base.services.ServiceManager
import com.polestar.core.ext.SceneAdSdkExt
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AdLogger2
import unnamed.PreferenceStore

class RiskIndicatorFetcher(val context: Context) : BaseNetModel(context) {
    override fun getRequestPath(): String? = null

    fun queryRiskInfo(isDate : Boolean) {
        val sp = PreferenceStore(context, "SceneAdExt_SP")
        val lastQueryTime = sp.getLong("ext_last_query_time")
        // A non-positive stored time or a time from an earlier day resets the count before the new
        // request is sent.
        if (lastQueryTime <= 0 || !TimeUtils.isToday(lastQueryTime)) {
            //重置当日激励视频次数
            sp.putInt(SceneAdSdkExt.getDateTimeKey(), 0)
        }
        val jsonObject = JSONObject()
        val riskInfoQueryUrl = NetUrlUtils.buildUrl(baseUrl(), "publish_indicator_service", "/api/risk/queryUserRiskInfo")
        val riskInfoRequest = JsonObjectNetRequest.builder(AdCoreConfig.getApplication())
            .url(riskInfoQueryUrl)
            .json(jsonObject)
            .success { riskInfo ->
                AdLogger2.debug("SceneAdExt", "获取风险等级和限制策略 = $riskInfo")
                if (riskInfo != null) {
                    //保存用户风险信息键值对
                    sp.putString("ext_user_risk_info", riskInfo.toString())
                }
                // A missing field or null response gives a limit of -1 and false for both list
                // flags, and these defaults are still stored.
                val rewardVideoLimitCount = riskInfo?.optInt("rewardVideoLimitCount", -1) ?: -1
                val isBlack = riskInfo?.optBoolean("isBlack", false) ?: false
                val isWhite = riskInfo?.optBoolean("isWhite", false) ?: false
                //保存激励视频限制次数及黑白名单状态
                sp.putInt("ext_reward_video_limit_count", rewardVideoLimitCount)
                sp.putBoolean("ext_black", isBlack)
                sp.putBoolean("ext_white", isWhite)
                if (isDate){
                    //获取今日激励次数
                    fetchRewardIndicator(rewardVideoLimitCount, isBlack, isWhite)
                }
            }
            .fail { error ->
                AdLogger2.debug("SceneAdExt", "获取风险等级和限制策略失败 msg = ${error.localizedMessage}")
            }.method(Request.Method.POST).build()
        riskInfoRequest.request()
        // The query time is stored as soon as the request is issued, not on success. A failed
        // request therefore still marks today as queried, and later calls the same day will not
        // reset the count.
        sp.putLong("ext_last_query_time", System.currentTimeMillis())
    }

    fun baseUrl(): String {
        // Same base selection as DeviceInfoUploader: net mode 1 is production, anything else is
        // the test server.
        return if (ServiceManager.getService(IModuleSceneAdService::class.java).getNetMode() == 1) "https://indicator.service.example/"
        else "http://commerce-test.service.example/"
    }

    fun fetchRewardIndicator(
        rewardVideoLimitCount: Int,
        isBlack: Boolean,
        isWhite: Boolean,
    ) {
        val sp = PreferenceStore(context, "SceneAdExt_SP")
        // 创建一个 JSON 请求，查询指标 32002
        val jsonObject = JSONObject()
        // Request body is {"indicatorCodeList":["32002"]}.
        jsonObject.put("indicatorCodeList", JSONArray(arrayOf("32002")))
        val url = NetUrlUtils.buildUrl(baseUrl(), "publish_indicator_service", "/api/indicator/queryIndicator")
        val application = AdCoreConfig.getApplication()

        // The response is indexed as an array, and only its first element is read.
        val indicatorRequest = RequestBuilder.Builder(application, RequestQueueProvider.getRequestQueue(application))
            .url(url)
            .json(jsonObject)
            .success { response ->
                AdLogger2.debug("SceneAdExt", "获取指标 = $response")
                if (response == null || response.length() == 0) {
                    return@success
                }
                val item = response[0] as JSONObject
                val serverRewardVideoCount = item.optInt("indicatorValue", -1)
                //取得本地保存的激励视频次数
                val localRewardVideoCount = sp.getInt(SceneAdSdkExt.getDateTimeKey())
                //取两者之间的较大值作为本地激励次数
                val currentRewardVideoCount = Math.max(serverRewardVideoCount, localRewardVideoCount)
                if (localRewardVideoCount != currentRewardVideoCount) {
                    sp.putInt(SceneAdSdkExt.getDateTimeKey(), currentRewardVideoCount)
                }
                AdLogger2.debug("SceneAdExt", "localRewardVideoCount = $localRewardVideoCount")
                AdLogger2.debug("SceneAdExt", "serverRewardVideoCount = $serverRewardVideoCount")
                AdLogger2.debug("SceneAdExt", "currentRewardVideoCount = $currentRewardVideoCount")
                // The limit and black/white flags are only logged here; they were already stored
                // by queryRiskInfo.
                AdLogger2.debug("SceneAdExt", "rewardVideoLimitCount = $rewardVideoLimitCount")
                AdLogger2.debug("SceneAdExt", "isBlack = $isBlack")
                AdLogger2.debug("SceneAdExt", "isWhite = $isWhite")
            }
            .fail { error ->
                AdLogger2.debug("SceneAdExt", "获取指标失败 msg = ${error.localizedMessage}")
            }.method(Request.Method.POST).build()
        indicatorRequest.request()
    }
}
