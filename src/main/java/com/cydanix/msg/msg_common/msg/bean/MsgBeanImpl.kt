/*
 * Wraps a MsgBean and exposes its fields and parsed payload through typed accessors. Each payload
 * accessor compares meta_type with one or more type names. On a match it parses the JSON content
 * into the matching class with JsonUtils, and for any other type it returns null. Parsing is done
 * again on every read and nothing is cached, so a caller that needs a payload several times should
 * keep the result. Setters write into the wrapped bean, and as a TimedItem the wrapper sorts
 * newest first by created_at.
 */
package com.cydanix.msg.msg_common.msg.bean

import android.util.Log

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.msg.bean.Audio
import com.daltavia.core.common.msg.bean.ControlMsg
import com.daltavia.core.common.msg.bean.Hint
import com.daltavia.core.common.msg.bean.Image
import com.daltavia.core.common.msg.bean.Text

import java.util.Date

import app.convert.TimedItem

import app.util7.JsonUtils

import app.util.NumberParser

/**
 * data is a var, so replacing it changes what every accessor below reads.
 */
class MsgBeanImpl(var data: MsgBean) : BaseBean(), TimedItem {

    /**
     * Only replaces null content with an empty string so that JsonUtils never receives null. It
     * does no other conversion.
     */
    private fun strToJson(str: String?): String {
        return str ?: ""
    }

    /**
     * Reads created_at as epoch milliseconds on every call. A null created_at gives Date(0), and a
     * value of "1000" gives one second after the epoch.
     */
    override fun getCreatedAt(): Date {
        val timeAsDate =
            Date(data.created_at?.let { createdAt -> NumberParser.parseLong(createdAt) } ?: 0L)
        return timeAsDate
    }

    /**
     * Returns the in-memory member attached to the message, which Room does not store.
     */
    fun getMember(): MessageMemberBean? {
        return data.member
    }

    fun getMsgId(): String? {
        return data.id
    }

    /** Property form of getMsgId() for Kotlin callers. */
    val msgId: String?
        @JvmName("msgIdValue") get() = getMsgId()

    /** Property form of getSelfMemberId() for Kotlin callers. */
    val selfMemberId: String
        /**
         * JvmName renames the JVM getter, which would otherwise clash with the getSelfMemberId()
         * method that has the same signature.
         */
        @JvmName("selfMemberIdValue") get() = getSelfMemberId()

    /** Property form of getCreatedAt() for Kotlin callers. */
    val createdAt: Date
        @JvmName("createdAtValue") get() = getCreatedAt()

    /** Property form of getText() for Kotlin callers. */
    val text: Text?
        @JvmName("textValue") get() = getText()

    /** msg_lock of the message: 2 marks a locked message. */
    val lock: Int?
        @JvmName("lockValue") get() = data.msg_lock

    /**
     * A null meta_type becomes an empty string, which matches none of the type names below, so
     * every payload accessor then returns null.
     */
    val msgType: String
        get() {
        return data.meta_type ?: ""
    }

    val msgSource: Int?
        get() {
        return data.msg_source
    }

    fun getText(): Text? {
        // Five types share the Text payload: TextDef and the four DeskTopButtonStep types.
        if (msgType != "TextDef" && msgType != "DeskTopButtonStep1" && msgType != "DeskTopButtonStep2" && msgType != "DeskTopButtonStep3" && msgType != "DeskTopButtonStep4") {
            return null
        } else {
            // This accessor adds no error handling of its own, so whatever JsonUtils does with
            // malformed content is what the caller sees.
            return JsonUtils.fromJson(strToJson(data.content), Text::class.java)
        }
    }

    val audio: Audio?
        get() {
        // Type names are compared by exact, case-sensitive equality, so AudioDef and audiodef are
        // different types.
        if (msgType != "AudioDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Audio::class.java)
        }
    }

    val image: Image?
        get() {
        if (msgType != "ImageDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Image::class.java)
        }
    }

    val controlMsg: ControlMsg?
        get() {
        // Accessors that test data.meta_type directly behave the same as those that use msgType,
        // because a null meta_type differs from every literal.
        if (data.meta_type != "ControlCommandMsgDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), ControlMsg::class.java)
        }
    }

    val confessionCardMsg: CpConfessionCard?
        get() {
        if (data.meta_type != "CpConfessCard") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), CpConfessionCard::class.java)
        }
    }

    val buletCardMsg: BulletCard?
        get() {

        if (data.meta_type != "EchoCard") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), BulletCard::class.java)
        }
    }

    val familyInviteCardMsg: FamilyInviteCard?
        get() {
        if (data.meta_type != "FamilyChatCard") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), FamilyInviteCard::class.java)
        }
    }

    val intimateRoomChatCardMsg: IntimateRoomCard?
        get() {
        // Two types, IntimateRoomChatCard and RoomModeCard, both parse into IntimateRoomCard.
        if ("IntimateRoomChatCard" != msgType && "RoomModeCard" != msgType) {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), IntimateRoomCard::class.java)
        }
    }

    val applyAddFriendMsg: MsgApplyAddFriend?
        get() {
        if (data.meta_type != "PrivatePlaymateInvite") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), MsgApplyAddFriend::class.java)
        }
    }

    val warningTips: WarningTipsBean?
        get() {
        if ("WARNING_TIPS" != msgType) {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), WarningTipsBean::class.java)
        }
    }

    val groupInviteCardMsg: GroupInviteCard?
        get() {
        if (data.meta_type != "MemberGroupJoinCardDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), GroupInviteCard::class.java)
        }
    }

    val weddingInviteCardMsg: WeddingInviteCard?
        get() {
        if (data.meta_type != "WeddingInvitationLetter") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), WeddingInviteCard::class.java)
        }
    }

    val hint: Hint?
        get() {
        if (msgType != "HintDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Hint::class.java)
        }
    }

    val prologueCard: PrologueCard?
        get() {
        return if ("PrologueCard" == msgType) {
            JsonUtils.fromJson(strToJson(data.content), PrologueCard::class.java)
        } else {
            null
        }
    }

    val hintCard: HintCard?
        get() {
        return if ("HintHobby" == msgType) {
            JsonUtils.fromJson(strToJson(data.content), HintCard::class.java)
        } else {
            null
        }
    }

    /**
     * msg_preview is not persisted, so an empty result means no preview was set in memory.
     */
    val msgPreview: String
        get() {
        return data.msg_preview ?: ""
    }

    /**
     * Gives an empty string when no conversation is attached. Because conversation is ignored by
     * Room, it stays empty after a reload unless a caller sets it.
     */
    val conversationId: String
        get() {
        return data.conversation?.id ?: ""
    }

    /**
     * Falls back to 0 only when there is no conversation. Otherwise the result is whatever
     * valid_rounds holds.
     */
    val validRounds: Int?
        get() {
        val conversation = data.conversation
        return if (conversation != null) conversation.valid_rounds else 0
    }

    val inviteBindRelationMsg: MsgInviteBindRelation?
        get() {
        return if (data.meta_type != "BindRelationInvite") null else JsonUtils.fromJson(
            strToJson(data.content),
            MsgInviteBindRelation::class.java
        )
    }

    val handHoldInviteMsg: HandHoldInviteCard?
        get() {
        return if (data.meta_type != "HandHoldInvitationLetter") null else JsonUtils.fromJson(
            strToJson(data.content),
            HandHoldInviteCard::class.java
        )
    }

    val handHoldSuccessMsg: HandHoldSuccessCard?
        get() {
        return if (data.meta_type != "HandHoldSuccess") null else JsonUtils.fromJson(
            strToJson(data.content),
            HandHoldSuccessCard::class.java
        )
    }

    val birthdayPartyInviteCardMsg: BirthdayPartyInviteCard?
        get() {
        return if (data.meta_type != "BirthdayInvitationLetter") null else JsonUtils.fromJson(
            strToJson(data.content),
            BirthdayPartyInviteCard::class.java
        )
    }

    val inviteIntimacyFriendMsg: MsgInviteIntimacyFriend?
        get() {
        return if (data.meta_type != "IntimacyRelationInvitationLetter") null else JsonUtils.fromJson(
            strToJson(data.content),
            MsgInviteIntimacyFriend::class.java
        )
    }

    fun getLock(): Int? {
        return data.msg_lock
    }

    /**
     * Stores any Int without checking it. The lock property and getLock both read this same field.
     */
    fun setLock(isLocked: Int) {
        data.msg_lock = isLocked
    }

    fun getSelfMemberId(): String {
        return data.member_id ?: ""
    }

    fun setSelfMemberId(member_id: String) {
        data.member_id = member_id
    }

    /**
     * Compares other with this, which reverses the natural order so newer items come first. For
     * example, items created at 2000 ms and 1000 ms sort as 2000, then 1000.
     */
    override fun compareTo(other: TimedItem): Int {
        return other.getCreatedAt().compareTo(this.getCreatedAt())
    }

    /**
     * Returns the conversation's user, a MessageMemberBean from the common package. This is a
     * different class from the bean in this package that getMember returns.
     */
    val otherMember: com.daltavia.core.common.msg.bean.MessageMemberBean?
        get() {
        return data.conversation?.user
    }

    val giftSend: GiftSend?
        get() {
        // Logs the message id on every read of this property, even when the type does not match.
        Log.i("getGiftSend", "gift: ${data.id}")
        // Four types share the GiftSend payload.
        return if ("ConsumeRecordDef" == msgType || "SendZalvonor" == msgType || "RingGift" == msgType || "ByeByeGift" == msgType) {
            JsonUtils.fromJson(strToJson(data.content), GiftSend::class.java)
        } else {
            null
        }
    }

    val cpWinBackCardMsg: CpWinBackCardMsg?
        get() {
        return if (data.meta_type != "CpWinBackCard") null else {
            JsonUtils.fromJson(strToJson(data.content), CpWinBackCardMsg::class.java)
        }
    }

    val shituApplyMsg: ShituApplyBean?
        get() {
        return if (data.meta_type != "MentorApplyCard") null else {
            JsonUtils.fromJson(strToJson(data.content), ShituApplyBean::class.java)
        }
    }

    val oneDayCpCardMsg: OneDayCpCardMsg?
        get() {
        return if (data.meta_type != "OneDayCpCard") null else {
            JsonUtils.fromJson(strToJson(data.content), OneDayCpCardMsg::class.java)
        }
    }

    val quitFamilyMsg: QuitFamilyCard?
        get() {
        return if (data.meta_type != "FamilyQuitCard") null else {
            JsonUtils.fromJson(strToJson(data.content), QuitFamilyCard::class.java)
        }
    }

    /**
     * add_integral is kept as a string and passed through unchanged by the getter and the setter.
     */
    fun getAddIntegral(): String? {
        return data.add_integral
    }

    fun setAddIntegral(str: String?) {
        data.add_integral = str
    }

    val riskHint: RiskHint?
        get() {
        return if ("PreventHarassment" == msgType) JsonUtils.fromJson(
            strToJson(data.content),
            RiskHint::class.java
        ) else null
    }

    /**
     * Overwrites the whole raw content of the message. riskHint parses the new text only when
     * meta_type is PreventHarassment, and every other accessor also sees the new content.
     */
    fun setRiskHint(content: String?){
        data.content = content
    }
}
