package com.cydanix.msg.msg_common.msg.bean

import android.util.Log

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.bean.BaseBean

import java.util.Date

import app.convert.TimedItem

import app.util7.JsonUtils

import app.util.NumberParser

/**
 * Typed view over a MsgBean. Each card getter parses content as JSON only when meta_type matches
 * its type, and returns null otherwise.
 */
class MsgBeanImpl(var data: MsgBean) : BaseBean(), TimedItem {

    /**
     * Null content becomes an empty string. Any other content is passed through unchanged.
     */
    private fun strToJson(str: String?): String {
        return str ?: ""
    }

    /**
     * created_at holds epoch milliseconds as a string. A null value gives Date(0), so under
     * compareTo that message sorts after all dated ones.
     */
    override fun getCreatedAt(): Date {
        val timeAsDate =
            Date(data.created_at?.let { createdAt -> NumberParser.parseLong(createdAt) } ?: 0L)
        return timeAsDate
    }

    fun getMember(): MessageMemberBean? {
        return data.member
    }

    fun getMsgId(): String? {
        return data.id
    }

    fun getMsgType(): String {
        return data.meta_type ?: ""
    }

    fun getMsgSource(): Int? {
        return data.msg_source
    }

    fun getText(): Text? {
        // Text and the four DeskTopButtonStep types all carry a Text payload.
        if (getMsgType() != "TextDef" && getMsgType() != "DeskTopButtonStep1" && getMsgType() != "DeskTopButtonStep2" && getMsgType() != "DeskTopButtonStep3" && getMsgType() != "DeskTopButtonStep4") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Text::class.java)
        }
    }

    fun getAudio(): Audio? {
        if (getMsgType() != "AudioDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Audio::class.java)
        }
    }

    fun getImage(): Image? {
        if (getMsgType() != "ImageDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Image::class.java)
        }
    }

    fun getControlMsg(): ControlMsg? {
        if (data.meta_type != "ControlCommandMsgDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), ControlMsg::class.java)
        }
    }

    fun getConfessionCardMsg(): CpConfessionCard? {
        if (data.meta_type != "CpConfessCard") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), CpConfessionCard::class.java)
        }
    }

    fun getBuletCardMsg(): BulletCard? {

        if (data.meta_type != "EchoCard") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), BulletCard::class.java)
        }
    }

    fun getFamilyInviteCardMsg(): FamilyInviteCard? {
        if (data.meta_type != "FamilyChatCard") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), FamilyInviteCard::class.java)
        }
    }

    fun getIntimateRoomChatCardMsg(): IntimateRoomCard? {
        // Both room card types share the IntimateRoomCard payload.
        if ("IntimateRoomChatCard" != getMsgType() && "RoomModeCard" != getMsgType()) {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), IntimateRoomCard::class.java)
        }
    }

    fun getApplyAddFriendMsg(): MsgApplyAddFriend? {
        if (data.meta_type != "PrivatePlaymateInvite") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), MsgApplyAddFriend::class.java)
        }
    }

    fun getWarningTips(): WarningTipsBean? {
        if ("WARNING_TIPS" != getMsgType()) {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), WarningTipsBean::class.java)
        }
    }

    fun getGroupInviteCardMsg(): GroupInviteCard? {
        if (data.meta_type != "MemberGroupJoinCardDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), GroupInviteCard::class.java)
        }
    }

    fun getWeddingInviteCardMsg(): WeddingInviteCard? {
        if (data.meta_type != "WeddingInvitationLetter") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), WeddingInviteCard::class.java)
        }
    }

    fun getHint(): Hint? {
        if (getMsgType() != "HintDef") {
            return null
        } else {
            return JsonUtils.fromJson(strToJson(data.content), Hint::class.java)
        }
    }

    fun getPrologueCard(): PrologueCard? {
        return if ("PrologueCard" == getMsgType()) {
            JsonUtils.fromJson(strToJson(data.content), PrologueCard::class.java)
        } else {
            null
        }
    }

    fun getHintCard(): HintCard? {
        return if ("HintHobby" == getMsgType()) {
            JsonUtils.fromJson(strToJson(data.content), HintCard::class.java)
        } else {
            null
        }
    }

    fun getMsgPreview(): String {
        return data.msg_preview ?: ""
    }

    fun getConversationId(): String {
        // Empty when no conversation is attached, which is always the case straight after a
        // database load, since the field is not stored.
        return data.conversation?.id ?: ""
    }

    /**
     * 0 when no conversation is attached. Otherwise the conversation's own value is returned as
     * is, including null.
     */
    fun getValidRounds(): Int? {
        val conversation = data.conversation
        return if (conversation != null) conversation.valid_rounds else 0
    }

    fun getInviteBindRelationMsg(): MsgInviteBindRelation? {
        return if (data.meta_type != "BindRelationInvite") null else JsonUtils.fromJson(
            strToJson(data.content),
            MsgInviteBindRelation::class.java
        )
    }

    fun getHandHoldInviteMsg(): HandHoldInviteCard? {
        return if (data.meta_type != "HandHoldInvitationLetter") null else JsonUtils.fromJson(
            strToJson(data.content),
            HandHoldInviteCard::class.java
        )
    }

    fun getHandHoldSuccessMsg(): HandHoldSuccessCard? {
        return if (data.meta_type != "HandHoldSuccess") null else JsonUtils.fromJson(
            strToJson(data.content),
            HandHoldSuccessCard::class.java
        )
    }

    fun getBirthdayPartyInviteCardMsg(): BirthdayPartyInviteCard? {
        return if (data.meta_type != "BirthdayInvitationLetter") null else JsonUtils.fromJson(
            strToJson(data.content),
            BirthdayPartyInviteCard::class.java
        )
    }

    fun getInviteIntimacyFriendMsg(): MsgInviteIntimacyFriend? {
        return if (data.meta_type != "IntimacyRelationInvitationLetter") null else JsonUtils.fromJson(
            strToJson(data.content),
            MsgInviteIntimacyFriend::class.java
        )
    }

    fun getLock(): Int? {
        return data.msg_lock
    }

    /**
     * Writes through to the wrapped MsgBean, so the change is kept if that bean is saved.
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
     * The arguments are reversed to sort newest first. With this at 1000 ms and other at 2000 ms,
     * the result is 1, so this item sorts after the newer one.
     */
    override fun compareTo(other: TimedItem): Int {
        return other.getCreatedAt().compareTo(this.getCreatedAt())
    }

    /**
     * Taken from the conversation rather than from data.member, and null without a conversation.
     */
    fun getOtherMember(): MessageMemberBean? {
        return data.conversation?.user
    }

    fun getGiftSend(): GiftSend? {
        // Logs on every call, even when the type does not match.
        Log.i("getGiftSend", "gift: ${data.id}")
        // All four gift types carry the same GiftSend payload.
        return if ("ConsumeRecordDef" == getMsgType() || "SendZalvonor" == getMsgType() || "RingGift" == getMsgType() || "ByeByeGift" == getMsgType()) {
            JsonUtils.fromJson(strToJson(data.content), GiftSend::class.java)
        } else {
            null
        }
    }

    fun getCpWinBackCardMsg(): CpWinBackCardMsg? {
        return if (data.meta_type != "CpWinBackCard") null else {
            JsonUtils.fromJson(strToJson(data.content), CpWinBackCardMsg::class.java)
        }
    }

    fun getShituApplyMsg(): ShituApplyBean? {
        return if (data.meta_type != "MentorApplyCard") null else {
            JsonUtils.fromJson(strToJson(data.content), ShituApplyBean::class.java)
        }
    }

    fun getOneDayCpCardMsg(): OneDayCpCardMsg? {
        return if (data.meta_type != "OneDayCpCard") null else {
            JsonUtils.fromJson(strToJson(data.content), OneDayCpCardMsg::class.java)
        }
    }

    fun getQuitFamilyMsg():QuitFamilyCard?{
        return if (data.meta_type != "FamilyQuitCard") null else {
            JsonUtils.fromJson(strToJson(data.content), QuitFamilyCard::class.java)
        }
    }

    fun getAddIntegral(): String? {
        return data.add_integral
    }

    fun setAddIntegral(str: String?) {
        data.add_integral = str
    }

    fun getRiskHint(): RiskHint? {
        return if ("PreventHarassment" == getMsgType()) JsonUtils.fromJson(
            strToJson(data.content),
            RiskHint::class.java
        ) else null
    }

    /**
     * Replaces the raw content whatever the message type, so every other getter then parses the
     * new content.
     */
    fun setRiskHint(content: String?){
        data.content = content
    }
}
