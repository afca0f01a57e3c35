/*
 * Builds a JSON report of device-state flags and posts it to the indicator collect endpoint. Each
 * measured flag is compared with the last value stored in the "SceneAdExt_SP" preferences. It is
 * added only on first install or when it has changed, and then the new value is stored, so later
 * calls report only changes. Flags supplied by the caller (IP change, browser default change, USB
 * change) are added when true, without any stored comparison. The server base is picked by the
 * scene-ad service's net mode, and the request runs with the caller's listeners.
 */
package sensor.scenead.ext

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.blankj.utilcode.util.NetworkUtils
import com.polestar.core.adcore.core.AdCoreConfig
import com.polestar.core.base.net.BaseNetModel
import com.polestar.core.base.net.JsonObjectNetRequest
import com.polestar.core.base.net.NetUrlUtils
import com.polestar.core.base.services.IModuleSceneAdService
import com.polestar.core.base.services.ServiceManager
import com.polestar.core.ext.WCUtils
import org.json.JSONObject
import unnamed.AdLogger2
import unnamed.PreferenceStore

class DeviceInfoUploader(val context: Context) : BaseNetModel(context) {
    override fun getRequestPath(): String? = null

    fun uploadDeviceInfo(
        firstInstall: Boolean,
        shuMengId: String?,
        isIpChanged: Boolean,
        isVpnConnected: Boolean?,
        isBrowserDefaultChanged: Boolean,
        isUsbChanged: Boolean,
        successListener: com.android.volley.Response.Listener<JSONObject>?,
        errorListener: com.android.volley.Response.ErrorListener?
    ) {
        val jsonObject = JSONObject()
        val sp = PreferenceStore(context, "SceneAdExt_SP")
        try {
            if (isIpChanged) {
                jsonObject.put("00000", "1")
            }
            val shumengJson = sp.getString("ext_shumeng_json")
            // The ID is sent only when it is non-empty and this is a first install, nothing is
            // stored yet, or it differs from the stored one; a null or empty ID is never stored,
            // so the previous value stays.
            if (!TextUtils.isEmpty(shuMengId) && (firstInstall || TextUtils.isEmpty(shumengJson) || shumengJson != shuMengId)) {
                jsonObject.put("11001", shuMengId)
                sp.putString("ext_shumeng_json", shuMengId)
            }
            // A null flag means the caller has no reading, so the key is left out; this
            // caller-supplied value is separate from the measured VPN state reported under "11020"
            // below.
            if (isVpnConnected != null) {
                jsonObject.put("11002", if (isVpnConnected) "1" else "0")
            }
            val isRoot = sp.getBoolean("ext_is_root")
            val root = WCUtils.isRoot()
            if (firstInstall || isRoot != root) {
                jsonObject.put("11003", if (root) "1" else "0")
                sp.putBoolean("ext_is_root", root)
            }
            val isAccessibility = sp.getBoolean("ext_is_accessibility_enabled")
            val accessibilityEnabled = WCUtils.isAccessibilityEnabled(context)
            if (firstInstall || isAccessibility != accessibilityEnabled) {
                jsonObject.put("11004", if (accessibilityEnabled) "1" else "0")
                sp.putBoolean("ext_is_accessibility_enabled", accessibilityEnabled)
            }
            val isUsbDebugSetting = sp.getBoolean("ext_is_usb_debug_setting")
            val usbDebugSetting = WCUtils.isUSBDebugSetting(context)
            if (firstInstall || isUsbDebugSetting != usbDebugSetting) {
                jsonObject.put("11005", if (usbDebugSetting) "1" else "0")
                sp.putBoolean("ext_is_usb_debug_setting", usbDebugSetting)
            }
            val isSimCardReady = sp.getBoolean("ext_is_sim_card_ready")
            val simCardReady = WCUtils.isSimCardReady()
            if (firstInstall || isSimCardReady != simCardReady) {
                jsonObject.put("11006", if (simCardReady) "1" else "0")
                sp.putBoolean("ext_is_sim_card_ready", simCardReady)
            }
            val isXposedExist = sp.getBoolean("ext_is_xposed_exist")
            val xposedExist = WCUtils.isXposedExist()
            if (firstInstall || isXposedExist != xposedExist) {
                jsonObject.put("11007", if (xposedExist) "1" else "0")
                sp.putBoolean("ext_is_xposed_exist", xposedExist)
            }
            val isWifi = sp.getBoolean("ext_is_wifi")
            val wifiConnected = NetworkUtils.isWifiConnected()
            if (firstInstall || isWifi != wifiConnected) {
                jsonObject.put("11008", if (wifiConnected) "1" else "0")
                sp.putBoolean("ext_is_wifi", wifiConnected)
            }
            val isPhoneEmulator = sp.getBoolean("ext_is_phone_emulator")
            // firstInstall is passed through to the emulator check as well as used for the change
            // comparison.
            val phoneEmulator = WCUtils.isPhoneEmulator(context, firstInstall)
            if (firstInstall || isPhoneEmulator != phoneEmulator) {
                jsonObject.put("11019", if (phoneEmulator) "1" else "0")
                sp.putBoolean("ext_is_phone_emulator", phoneEmulator)
            }
            val storedVpnConnected = sp.getBoolean("ext_is_vpn_connected")
            val vpnConnected = WCUtils.isVpnConnected(context)
            if(firstInstall || storedVpnConnected != vpnConnected) {
                jsonObject.put("11020", if(vpnConnected) "1" else "0")
                sp.putBoolean("ext_is_vpn_connected" , vpnConnected)
            }
            if(isBrowserDefaultChanged) {
                jsonObject.put("11023", "1")
            }
            // USB charging state is read fresh and sent on first install or when the caller
            // reports a change; unlike the flags above, no stored value is kept for it.
            if(firstInstall || isUsbChanged) {
                jsonObject.put("11024", if(!WCUtils.isUSBCharged(context)) "0" else "1")
            }
            if(firstInstall) {
                jsonObject.put("11010",NetworkUtils.getNetworkOperatorName())
            }

        } catch (e: Exception) {
            // An exception stops collection of the remaining keys, but the request below is still
            // sent with whatever keys were added before it.
            e.printStackTrace()
        }
        AdLogger2.debug("SceneAdExt", "接口传参：$jsonObject")
        // Net mode 1 selects the production base URL; any other value selects the test server.
        val baseUrl =
            if (ServiceManager.getService(IModuleSceneAdService::class.java).getNetMode() == 1) "https://indicator.service.example/" else "http://commerce-test.service.example/"
        val jsonRequest = JsonObjectNetRequest.builder(AdCoreConfig.getApplication())
            .url(NetUrlUtils.buildUrl( baseUrl, "publish_indicator_collect_service", "/api/indicator/collect/uploadIndicator"))
            .json(jsonObject)
            .success(successListener)
            .fail(errorListener).method(Request.Method.POST)
            .build()
        // The request is sent asynchronously; either listener may be null, as when called from
        // NetworkChangeReceiver.
        jsonRequest.request()
    }
}
