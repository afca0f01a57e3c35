/*
 * Holds endpoint addresses, fixed request constants and product identifiers, and builds the game
 * page URL from them. setProductInfo must run before buildUrl, because productSerial and productId
 * go into the path and the CDN host and are otherwise blank. sensorsUrl is chosen once, when the
 * object first loads, from EnvConfig.isTestEnv().
 */
package unnamed

import com.branevan.game.business.api.GameBusinessSdk

import kotlin.random.Random

object GameUrls {
    const val testApiBaseUrl = "https://testapi.gameportal.example"
    const val apiBaseUrl = "https://api.gameportal.example"
    val sensorsUrl: String = if (EnvConfig.isTestEnv()) {
        "http://sensors.datahub.example:8106/sa?project=quzhuanxiang_test" // test
    } else {
        "https://sensors.datahub.example:4006/sa?project=production" // production
    }

    const val gameType = "70"
    const val appId = "YOUR_APP_ID"
    var productId: String = ""
    var productSerial: String = ""
    const val platformCode = "20"
    const val sdkVersionCode = "201"
    const val requestTimeoutMs = 8000L
    const val accountModuleName = "song-account"
    var retryCount = 10
    const val publicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ=="

    const val signatureHash = "7D:EB:5A:54:3C:97:45:E9:62:7B:15:6F:08:E9:2B:FE:96:40:F4:FA:0C:F6:7C:F0:31:44:6E:CD:E0:62:F3:73"

    fun buildUrl(): String {
        // A random 0 to 9999 inclusive plus the current millis go into the query, so repeated
        // calls give differing URLs.
        val random = (0 until 10000).random(Random)
        val time = System.currentTimeMillis().toString()
        val baseUrl = if (GameBusinessSdk.useGameHost()) {
            "https://h5.gameportal.example/game/"
        } else {
            "https://${productSerial}static.webcdn.example/web/"
        }
        val urlPrefix = "$baseUrl${productSerial}/${productId}/index.html"

        val url = "$urlPrefix?fun=$random&id=$time"

        return url
    }

    fun setProductInfo(prdId: String, prdSerial: String) {
        this.productId = prdId
        this.productSerial = prdSerial
    }
}
