/*
 * Declares syncing a conversation's messages, with optional extra data and optional list, error
 * and completion callbacks.
 */
package app.msg.contract

interface MsgSyncer {
    fun syncMsg(conversationId: String, extra: String = "", listCallback: MsgListCallback? = null,
                errorCallback: MsgErrorCallback? = null,
                completeCallback: MsgCompleteCallback? = null)
}
