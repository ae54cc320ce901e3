/*
 * Snapshot of the connection state code, an optional message and when it was recorded, with
 * helpers that render the code and time as display text.
 */
package wss.state

import java.util.Date

data class WssState(
    var isServiceCreated: Boolean = false,
    var connectState: Int = -1,
    var message: String? = null,
    var time: Long = System.currentTimeMillis()
) {
    fun getConnectStateText(): String {
        // Codes 1 through 6 each map to a fixed label. The default -1, and any other value, falls
        // to the last label.
        return when (connectState) {
            1 -> "已连接"
            2 -> "已关闭"
            3 -> "连接失败"
            4 -> "连接中"
            5 -> "心跳中"
            6 -> "发送消息中"
            else -> "未初始化"
        }
    }

    fun getTimeText(): String {
        // If formatting throws, a fixed all-zero time string is returned instead.
        return try {
            timeFormat.format(Date(time))
        } catch (e: Exception) {
            "00:00:00"
        }
    }
}
