/*
 * Declares sending text, images or a file to a member, and syncing a conversation's messages.
 * Beyond the member, content or files and conversation type, most arguments are optional and
 * default to null.
 */
package app.msg.contract

import java.io.File

interface MessageSender {

    fun sendMessageText(memberId: String, content: String, conversationType: String, risk_type: String? = null, conversationId: String? = null,
                        quickWordsId: String? = null, aiMsgId: String? = null, aiMsgEdit: Int? = null, aiReplyCharactor: String? = null,
                        msgId: String? = null, msg_ope: Int? = null, msg_url:String?=null)

    fun sendMessageImages(memberId: String, filePath: List<String>, conversationType: String, msgId: String? = null,
                          msg_ope: Int? = null, msg_url:String?=null)

    fun sendMessageFile(memberId: String, file: File, msgId: String? = null, conversationType: String, msg_url:String?=null)

    /**
     * Same name, parameters and defaults as MsgSyncer.syncMsg; extra defaults to an empty string.
     */
    fun syncMsg(conversationId: String, extra: String = "", listCallback: MsgListCallback? = null,
                errorCallback: MsgErrorCallback? = null,
                completeCallback: MsgCompleteCallback? = null)
}
