package com.cydanix.core.common.data.gift

import android.text.TextPaint
import com.cydanix.core.common.data.member.Member
import java.io.Serializable

/**
 * One sending of a gift: who sends it to whom, how many, and the effect to play for it (type and
 * the effect files and dynamic parts the effect views fill in).
 */
open class GiftSend : Serializable {
    enum class GiftSendType {
        DEFAULT,
        Flower,
        Star,
        BlindDate,
        HighPrice,
        LowPrice,
        Mp4,
        SVGA,
        ROSE,
        ROSE_PK_SCORE,
        ANGLE,
        SWEETHEARTS,
        SWEETHEARTS_SUPER,
        MIC_FLY,
        MIC_EFFECT,
        FLOAT_AVATAR_NICKNAME,
        OFFICIAL_ANNOUNCEMENT
    }

    /** The effect files and the dynamic images and texts an effect view fills in. */
    open class EffectData : Serializable {
        var svgaName: String? = null
        var svgaEffectAbsPath: String? = null
        var mp4EffectAbsPath: String? = null
        var soundEffectAbsPath: String? = null
        var faceTrackBundleFile: String? = null
        var pngAbsPath: String? = null
        var jsonLocalPropertiesPath: String? = null
        var giftLocalProperties: GiftLocalProperties? = null
        var userCircleImage: Boolean = false
        var dynamicImageKeyList: List<String>? = null
        var dynamicImageUrlList: List<String>? = null
        @Transient var dynamicTextPaintList: List<TextPaint>? = null
        var dynamicSetups: List<Any>? = null
        /** Whether the downloaded effect sound must not play. */
        var forbidEffectMusic = false
    }

    /**
     * The effect's local properties file (jsonLocalPropertiesPath): the SVGA start delay, the
     * longest duration, the nickname text style and the dynamic keys of the two avatars and names.
     */
    class GiftLocalProperties : Serializable {
        var svga_start_ms: Long? = null
        var max_duration: Long? = null
        var show_nickname_in_effect: Boolean? = null
        var text_color: String? = null
        var text_size_android: Float? = null
        var key_left_avatar: String? = null
        var key_left_name: String? = null
        var key_right_avatar: String? = null
        var key_right_name: String? = null
    }

    /** A skill a gift casts on its target. */
    /** The buff a skill leaves: its effect id and when it was released and runs out. */
    class BuffData : Serializable {
        var effect_id: String? = null
        var deadline_timestamp: Long? = null
        var release_timestamp: Long? = null
    }

    class SkillInfo : Serializable {
        var skill_id: Int? = null
        var skill_name: String? = null
        var resource: String? = null
        var buff_data: BuffData? = null
        var target: Member? = null
        var member: Member? = null
        var hit_times: Int? = null
    }

    var member: Member? = null
    var target: Member? = null
    var targets: List<Member>? = null

    /** Screen points of the receivers' mic seats, set by the room before the effect plays. */
    var micPositions: List<android.graphics.PointF>? = null

    /** The receivers' mic seats, index for index with micPositions. */
    var micPositionInfoList: List<MicPositionInfo>? = null
    var count: Int = 1
    var gift: Gift? = null
    var chat_id: String? = null
    /** The words the sender attached to the gift. */
    var content: String? = null
    /** Whether the receiver may send this gift back from the chat. */
    var respond: Boolean = false
    var type: GiftSendType? = null
    var effect: EffectData? = null
    /** The advanced effects of this sending (face tracking). */
    var special: cn.com.elradex.member.bean.GiftSend.SpecialData? = null
    var skillInfo: SkillInfo? = null
    var isSkillEffect: Boolean = false
    var officialAnnouncementGift: Boolean = false
    /** The official announcement gift's two avatars and its text. */
    var officialAnnouncementLeftAvatar: String? = null
    var officialAnnouncementRightAvatar: String? = null
    var officialAnnouncementGiftTxt: String? = null
    var rosePrice: Int = 0
    var addQueueTimeStamp: Long = 0
    var blind_box_gift: Gift? = null
    /** The sends of one multi-gift request, one per gift, each with its own targets. */
    var multi_gift_wrapper: List<GiftSend>? = null
    var blind_box_name: String? = null
    var golden_pig: PublicLiveHitGoldPigMsgData.GoldenPig? = null

    var svgaName: String? = null
    var svgaEffectAbsPath: String? = null
    var mp4EffectAbsPath: String? = null
    var soundEffectAbsPath: String? = null
    var pngAbsPath: String? = null
    var jsonLocalPropertiesPath: String? = null
    var userCircleImage: Boolean = false
    var dynamicImageKeyList: List<String>? = null
    var dynamicImageUrlList: List<String>? = null
    @Transient var dynamicTextPaintList: List<TextPaint>? = null
    var dynamicSetups: List<Any>? = null

    fun isMountEffect(): Boolean = gift?.category == Gift.mountCategory
}
