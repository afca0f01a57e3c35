/*
 * Throttles permission requests per scene: recordTime stores the current millis under the scene
 * string as the key, and shouldRequest allows a new request only after more than a day has passed
 * since then.
 */
package unnamed

import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.utils.util.PrefsUtil

object PermissionTimeStore {
    private const val dayMillis = 24 * 60 * 60 * 1000L // 24小时毫秒数

    /**
     * 获取指定权限场景的上次记录时间（若无记录返回0）
     * @param permissionScene 权限场景标识
     * @return 上次记录时间戳（毫秒），无记录则为0
     */
    private fun getLastRecordTime(permissionScene: String): Long {
        return PrefsUtil.getPrefs(GameBusinessSdk.getContext()).getLong(permissionScene, 0L)
    }

    /**
     * 判断是否允许请求该权限（距离上次记录时间是否超过一天）
     * @param permissionScene 权限场景标识
     * @return true：允许请求（超过一天/无记录），false：不允许请求
     */
    fun shouldRequest(permissionScene: String): Boolean {
        val lastTime = getLastRecordTime(permissionScene)
        val currentTime = System.currentTimeMillis()
        // With no record, lastTime is 0, so the result is true; a clock set back gives a negative
        // gap and false.
        return (currentTime - lastTime) > dayMillis
    }

    /**
     * 记录当前时间为该权限场景的请求时间（覆盖原有时间）
     * @param permissionScene 权限场景标识
     */
    fun recordTime(permissionScene: String) {
        PrefsUtil.getPrefs(GameBusinessSdk.getContext()).putLong(permissionScene, System.currentTimeMillis())
    }
}
