/*
 * Reads the CDN setting from default storage under lbhqKey, falling back to the literal "cdn"; the
 * key itself is mutable.
 */
package app.rtc.types

import app.storage2.StorageManager

object PermissionCode {
    @JvmField
    var lbhqKey = "cupid_open_lbhq"

    @JvmField
    var defaultCdn = "cdn"

    @JvmStatic
    fun getCdnUrl(): String {
        return StorageManager.defaultStorage.getString(lbhqKey, "cdn")
    }
}
