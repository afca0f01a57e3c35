/*
 * Gathers the string keys for stored values; AppState passes several of them to PrefsUtil. Keys
 * must stay unique and unchanged, since renaming one leaves values saved under the old name
 * unreachable.
 */
package unnamed

object StorageKeys {
    const val originChannelKey = "KEY_ORIGIN_CHANNEL"
    const val natureUserKey = "KEY_NATURE_USER"
    const val lastOnlineDateTimeKey = "lastOnlineDateTime"
    const val splashPermissionKey = "splash_permission"
    const val onlineTimeKey = "onlineTime"
    const val firstOpenTimeKey = "firstOpenAppTime"
    const val h5VersionKey = "h5_version"
    const val privacyAgreeKey = "KEY_OF_PRIVACY_AGREE"
    const val tableBridgeKey = "table_bridge"
    const val needSupAppStartEventKey = "need_sup_appstart_event"
    const val alipayBindKey = "is_alipay_bind"
    const val deviceIdKey = "key_device_id"
    const val imeiKey = "key_imei"
    const val imsiKey = "key_imsi"
}
