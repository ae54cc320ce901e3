/*
 * Immutable chat page settings: a chat id defaulting to "0", an origin string, three optional
 * callbacks and an auto-refresh flag that defaults to true.
 */
package app.msg.util

import app.msg.contract.MsgCompleteCallback
import app.msg.contract.MsgErrorCallback
import app.msg.contract.MsgListCallback

class ChatPageConfig(
    val chatId: String = "0",
    val from: String = "",
    val endCallback: MsgListCallback? = null,
    val pageCallback: MsgErrorCallback? = null,
    val netCallback: MsgCompleteCallback? = null,
    val needAutoRefresh: Boolean = true
)
