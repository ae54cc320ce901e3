/*
 * Wraps a MsgBean and exposes its fields as read-only properties, turning a missing type, member
 * id or conversation id into an empty string. Each typed accessor compares meta_type with one type
 * name. On a match it parses the raw content JSON into that class, and it does this on every read.
 * Otherwise it returns null, so at most one typed accessor is non-null for a given message.
 * Messages sort newest first through compareTo, which reads createdAt.
 */
package com.daltavia.core.common.msg.bean

import app.util7.JsonUtils as JsonConverter
import com.daltavia.core.common.bean.BaseBean
import com.app.core.common.msg.BaseMsg
import java.util.Date

/**
 * 对 MsgBean 的封装，按消息类型解析消息内容
 */
class MsgBeanImpl(var data: MsgBean) : BaseBean(), BaseMsg {
    val subType: String?
        get() = data.sub_type

    val msgSource: String?
        get() = data.msg_source

    val msgType: String
        get() = data.meta_type ?: ""

    val msgId: String?
        get() = data.msg_id

    val selfMemberId: String
        get() = data.member_id ?: ""

    fun setSelfMemberId(member_id: String) {
        data.member_id = member_id
    }

    fun setContent(content: String?) {
        data.content = content
    }

    /**
     * Parsing runs again on each access, so callers that read a payload often should keep the
     * result; null content is passed on as an empty string.
     */
    val text: Text?
        get() = if (msgType == "Text") JsonConverter.fromJson<Text>(strToJson(data.content), Text::class.java) else null
    val question: Text?
        get() = if (msgType == "Question") JsonConverter.fromJson<Text>(strToJson(data.content), Text::class.java) else null
    val realMsgStatus: RealMsgBean?
        get() = if (msgType == "RealMsgStatus") JsonConverter.fromJson<RealMsgBean>(strToJson(data.content), RealMsgBean::class.java) else null
    val image: Image?
        get() = if (msgType == "Image") JsonConverter.fromJson<Image>(strToJson(data.content), Image::class.java) else null
    val audio: Audio?
        get() = if (msgType == "Audio") JsonConverter.fromJson<Audio>(strToJson(data.content), Audio::class.java) else null
    val smallSafflower: SmallSafflower?
        get() = if (msgType == "SmallSafflower") JsonConverter.fromJson<SmallSafflower>(strToJson(data.content), SmallSafflower::class.java) else null
    val controlMsg: ControlMsg?
        get() = if (data.meta_type == "ControlCommand") JsonConverter.fromJson<ControlMsg>(strToJson(data.content), ControlMsg::class.java) else null
    val otherMember: MessageMemberBean?
        get() = data.conversation?.user
    val conversationId: String
        get() = data.conversation?.id ?: ""
    val essayQeustion: EssayQuestionBean?
        get() = if (msgType == "EssayQuestion") JsonConverter.fromJson<EssayQuestionBean?>(strToJson(data.content), EssayQuestionBean::class.java) else null
    val hint: Hint?
        get() = if (msgType == "Hint") JsonConverter.fromJson<Hint>(strToJson(data.content), Hint::class.java) else null
    override val createdAt: Date
        get() {
            // A missing or non-numeric created_at becomes 0, so "abc" yields Date(0); numeric text
            // is read as epoch milliseconds.
            val time = (data.created_at ?: "0").toLongOrNull() ?: 0
            return Date(time)
        }
    /**
     * Yields 0 rather than null when the conversation or its valid_rounds is absent.
     */
    val validRounds: Int?
        get() = data.conversation?.valid_rounds ?: 0

    private fun strToJson(content: String?): String {
        return content ?: ""
    }

    override fun compareTo(other: BaseMsg): Int {
        // Compares the other message's time to this one, which reverses the natural order: with
        // this at 2000 and other at 1000 the result is negative, so the newer message sorts first.
        return other.createdAt?.compareTo(createdAt)!!
    }

    /**
     * True only for Image, Text or Audio messages whose source is not CommonSystem; a null source
     * counts as a member message.
     */
    fun isNormalMemberMsg(): Boolean = (msgType == "Image" || msgType == "Text" || msgType == "Audio") && msgSource != "CommonSystem"
}
