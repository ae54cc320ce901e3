/*
 * Holds a member's online status as a numeric code with text, and onlineStr maps the code to a
 * fixed string.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class OnlineStatus : BaseBean() {

    @JvmField
    var text: String? = null
    @JvmField
    var status: Int = 0

    /**
     * Codes 1 to 3 map to the constants; any other code, including the default 0, gives the empty
     * UNKNOWN.
     */
    val onlineStr: String
        get() = when (status) {
            1 -> ONLINE
            2 -> LEAVE
            3 -> OFFLINE
            else -> UNKNOWN
        }

    companion object {
        const val ONLINE = "online"
        const val LEAVE = "leave"
        const val OFFLINE = "offline"
        const val UNKNOWN = ""
    }
}
