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
        var pngAbsPath: String? = null
        var jsonLocalPropertiesPath: String? = null
        var giftLocalProperties: Any? = null
        var userCircleImage: Boolean = false
        var dynamicImageKeyList: List<String>? = null
        var dynamicImageUrlList: List<String>? = null
        @Transient var dynamicTextPaintList: List<TextPaint>? = null
        var dynamicSetups: List<Any>? = null
    }

    /** A skill a gift casts on its target. */
    class SkillInfo : Serializable {
        var skill_id: Int? = null
        var skill_name: String? = null
        var resource: String? = null
        var buff_data: Any? = null
        var target: Member? = null
        var member: Member? = null
        var hit_times: Int? = null
    }

    var member: Member? = null
    var target: Member? = null
    var targets: List<Member>? = null
    var count: Int = 1
    var gift: Gift? = null
    var chat_id: String? = null
    var type: GiftSendType? = null
    var effect: EffectData? = null
    var skillInfo: SkillInfo? = null
    var isSkillEffect: Boolean = false
    var officialAnnouncementGift: Boolean = false
    var rosePrice: Int = 0
    var addQueueTimeStamp: Long = 0
    var blind_box_gift: Gift? = null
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
