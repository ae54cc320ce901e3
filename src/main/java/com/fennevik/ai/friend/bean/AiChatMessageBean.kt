/*
 * Holds one AI friend chat message, filled by Gson from its JSON keys, plus local fields for
 * feedback type, send UUID and a failed-send flag. isSelfSend compares the sender's id with the
 * signed-in member id, so it is decided at each read, not stored.
 */
package com.fennevik.ai.friend.bean

import app.session.AuthSession as AccountManager
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.member.Member

/**
 * Fields without SerializedName are still matched by Gson under their Kotlin names.
 */
data class AiChatMessageBean(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("id")
    var msgId: Long? = null,
    @SerializedName("scene_id")
    var sceneId: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("tts")
    var tts: String? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("receive_at")
    var receiveAt: Long? = null,
    @SerializedName("task_over")
    var taskOver: Boolean = false,
    @SerializedName("sender")
    var sender: Member? = null,
    @SerializedName("receiver")
    var receiver: Member? = null,
    @SerializedName("msgType")
    var msgType: String = MESSAGE_TYPE_TTS_TEXT,
    // 消息反馈类型
    var feedbackType: Int = -1,
    // 发送消息的UUID
    var msgSendUUID: String? = "",
    var isSendFailedMsg: Boolean = false
) : BaseBean() {
    // 消息的类型
    companion object {
        /**
         * Every constructor parameter has a default, so a message parsed without msgType keeps
         * this value.
         */
        const val MESSAGE_TYPE_TTS_TEXT = "AI_FRIEND"

        //等待AI回复消息
        const val MESSAGE_TYPE_WAITING_AI_REPLY = "waiting_ai_apply"
    }

    /**
     * 判断是否是自己发出的消息
     * @return true 自己发送的消息 false 对方发送的消息
     */
    val isSelfSend: Boolean
        get() = sender?.id == AccountManager.getMemberId()
}
