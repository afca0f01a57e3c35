/*
 * Keeps process-wide app state in one object, some fields in memory only and others also written
 * through PrefsUtil. Consent and the nature-user flag are read from preferences on every access,
 * while the H5 version and channel prefer in-memory values and fall back to stored ones. Each
 * persisted access calls GameBusinessSdk.getContext(), so the SDK must be able to supply a context
 * before these properties are used.
 */
package unnamed

import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.business.util.ChannelConfig
import com.branevan.game.business.util.ChannelReader
import com.branevan.game.business.util.Store
import com.branevan.game.utils.util.PrefsUtil

object AppState {

    var splashShown: Boolean = false

    // 是否同意隐私协议
    var privacyAgreed: Boolean
        get() {
            return PrefsUtil.getPrefs(GameBusinessSdk.getContext()).getBoolean(StorageKeys.privacyAgreeKey, false)
        }
        set(value) {
            privacyAgreedCache = value
            PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putBoolean(StorageKeys.privacyAgreeKey, value)
        }

    // 是否自然用户
    var natureUser: Boolean
        get() {
            // Defaults to true when no value has been stored yet.
            return PrefsUtil.getPrefs(GameBusinessSdk.getContext()).getBoolean(StorageKeys.natureUserKey, true)
        }
        set(value) {
            natureUserCache = value
            PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putBoolean(StorageKeys.natureUserKey, value)
        }

    var userSource: String = ""
    var isEnabled: Boolean = true
    var userTag: String = ""
    var legacyMode: Boolean = true

    // h5版本，内存中为空时读取存储的值
    var h5Version: String
        get() {
            // While the cache is blank, every read goes to preferences, and the result is not kept
            // in memory.
            if (h5VersionCache.isBlank()) {
                return PrefsUtil.getPrefs(GameBusinessSdk.getContext()).getString(StorageKeys.h5VersionKey, "") ?: ""
            }
            return h5VersionCache
        }
        set(value) {
            h5VersionCache = value
            PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putString(StorageKeys.h5VersionKey, value)
        }

    val isAlwaysTrue: Boolean = true


    // 渠道
    var channel: String
        get() {
            // Lookup order is ChannelConfig, then originChannel, then fallbackChannel, then
            // ChannelReader with the SDK default; for example, with a blank ChannelConfig and
            // "ch1" stored, the result is "ch1".
            if (!ChannelConfig.getChannel().isBlank()) {
                return ChannelConfig.getChannel()
            }
            if (originChannel.isBlank()) {
                // A non-blank stored value stays in memory, so later reads skip preferences.
                originChannel = PrefsUtil.getPrefs(GameBusinessSdk.getContext()).getString(StorageKeys.originChannelKey, "") ?: ""
            }
            if (!originChannel.isBlank()) {
                return originChannel
            }
            val fallback = fallbackChannel
            if (fallback.isBlank()) {
                return ChannelReader.readChannel(GameBusinessSdk.getContext(), GameBusinessSdk.getDefaultChannel())
            }
            return fallback
        }
        set(value) {
            // Writes both memory fields and preferences, yet a non-blank ChannelConfig value still
            // wins on later reads.
            fallbackChannel = value
            originChannel = value
            PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putString(StorageKeys.originChannelKey, value)
        }

    private var privacyAgreedCache: Boolean = false
    private var natureUserCache: Boolean = true
    private var h5VersionCache: String = ""
    private var originChannel: String = ""
    private var fallbackChannel: String = ""

    var onlineTime = 0L
    var firstOpenTime = 0L

    // 重置在线时间与首次打开时间
    fun resetTimes() {
        onlineTime = 0L
        firstOpenTime = 0L
        Store.setOnlineTime(0L)
        Store.setFirstOpenTime(0L)
    }
}
