/*
 * Receives connectivity broadcasts, checks that a network is available, and throttles handling to
 * once per 30 seconds. It then looks up the IP address asynchronously. handleIpAddress compares
 * that address with the one stored in "SceneAdExt_SP" and, if it is new, stores it and asks the
 * lazily created DeviceInfoUploader to report an IP change.
 */
package sensor.scenead.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.AdLogger2
import unnamed.PreferenceStore

/**
 *@desc 广播接收器，用来监听网络变化
 */
class NetworkChangeReceiver(val context: Context) : BroadcastReceiver() {
    /**
     * Starting from construction time means broadcasts in the first 30 seconds after creation are
     * also skipped.
     */
    var lastUploadTime = System.currentTimeMillis()
    val minInterval = 30_000  // 最小间隔(30秒)

    var connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val uploader: DeviceInfoUploader by lazy { DeviceInfoUploader(context) }

    /**
     * 重写onReceive():广播接收器接收到广播时的回调方法
     * Process：接收到广播后，确认网络可用后，获取IP地址
     */
    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // 1. 判断广播是否为网络变化广播，判断标准：intent的action == CONNECTIVITY_CHANGE
        if (intent.action == null || intent.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }

        // 2. 通过ConnectivityManager类的activeNetwork等方法，判断网络是否可用
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isAvailable) {
            AdLogger2.debug("SceneAdExt", "network is not available")
            return
        }

        // 获取当前时间戳（毫秒）
        val currentTime = System.currentTimeMillis()
        // 判断距离上次上传是否超过最小间隔
        if (currentTime - lastUploadTime < minInterval) {
            return  // 时间间隔小于30秒，不执行上传逻辑
        }
        // The timestamp is set before the IP callback runs, so the throttle applies even when the
        // IP turns out unchanged and nothing is uploaded.
        NetworkUtils.getIPAddressAsync(true) { ipAddress ->
            handleIpAddress(context, this, ipAddress)
        }
        lastUploadTime = currentTime
    }

    companion object {
        private fun handleIpAddress(context: Context?, receiver: NetworkChangeReceiver, ipAddress: String?) {
            AdLogger2.debug("SceneAdExt", "ipAddress = $ipAddress")
            val sp = PreferenceStore(context, "SceneAdExt_SP")
            val preIpAddress = sp.getString("ext_ip_address")
            // && binds tighter than ||. With nothing stored, an upload always happens, even if the
            // new address is empty. Otherwise the new address must be non-empty and different; for
            // example, stored "A" and new "" gives no upload.
            if (TextUtils.isEmpty(preIpAddress) || !TextUtils.isEmpty(ipAddress) && preIpAddress != ipAddress) {
                AdLogger2.debug("SceneAdExt", "告知服务器IP发生变化 ipAddress = " + ipAddress)
                sp.putString("ext_ip_address", ipAddress)
                // Only the IP-change flag is forced. The uploader still compares every measured
                // device flag, so any that changed since the last upload are sent too.
                receiver.uploader.uploadDeviceInfo(false, null, true, null, false, false, null, null)
            }
        }
    }
}
