/*
 * Describes one gift send: the sender, either one target or a list of targets, a count, the gift,
 * and optional data for playing its effect. checkTarget answers whether a member id receives this
 * send. equals matches sends by gift, sender and target ids.
 */
package cn.com.elradex.member.bean

import android.text.TextPaint

import com.daltavia.core.common.bean.BaseBean
import app.util.StringUtils
open class GiftSend : BaseBean() {
    enum class GiftType {
        DEFAULT,
        Flower,
        Star,
        BlindDate,
        HighPrice,
        LowPrice,
        Mp4,
        SVGA, // svga 礼物
        ROSE, // 玫瑰
        ANGLE,
        SWEETHEARTS,
        SWEETHEARTS_SUPER
    }

    @JvmField var member: Member? = null

    // 单个礼物赠送礼物对象
    @JvmField var target: Member? = null

    // 单个礼物 + 发送数量
    @JvmField var count = 1

    @JvmField var gift: LiveGift? = null

    // 多个人送礼物使用(多人选择礼物使用)
    @JvmField var targets: List<Member>? = null

    //有高级特效
    @JvmField var special: SpecialData? = null

    class SpecialData : BaseBean() {
        var face = false
    }

    @JvmField var effect: EffectData? = null

    class EffectData : BaseBean() {
        var dynamicImageKeyList: Array<String>? = null
        var dynamicImageUrlList: Array<String>? = null
        var dynamicTextPaintList: ArrayList<TextPaint>? = null
        var dynamicSetups: IntArray? = null
        var mp4EffectAbsPath: String? = null
        var svgaName: String? = null
        var svgaEffectAbsPath: String? = null
        var faceTrackBundleFile: String? = null
        var soundEffectAbsPath: String? = null
        var forbidEffectMusic = false // 是否禁止使用下载的音效
        var userCircleImage: Boolean? = false
    }

    /**
     * type defaults to DEFAULT, so it is non-null unless something sets it to null.
     */
    @JvmField var type: GiftType? = GiftType.DEFAULT
    /**
     * The property accessors are renamed to chat_idValue so their JVM names do not clash with the
     * explicit getChat_id and setChat_id below.
     */
    @get:JvmName("chat_idValue")
    @set:JvmName("chat_idValue")
    var chat_id: String? = null
    /**
     * A single target wins: when target is set, only its id is compared and targets is ignored.
     * Otherwise each entry of targets is checked, and a null or empty id returns false; for
     * example, targets A and B with id B gives true.
     */
    fun checkTarget(id: String?): Boolean {
        if (target != null) {
            return target!!.id == id
        }
        if (targets != null && targets!!.isNotEmpty() && !StringUtils.isEmpty(id)) {
            for (member in targets!!) {
                if (member.id == id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Equal when the gift, sender and target ids match and the other send has all three set;
     * count, type and targets are not compared.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is GiftSend) {
            obj.gift != null && obj.gift?.id == gift?.id && obj.member != null && obj.member?.id == member?.id
                    && obj.target != null && obj.target?.id == target?.id
        } else {
            false
        }
    }

    fun getChat_id(): String? {
        return chat_id
    }

    fun setChat_id(chat_id: String?) {
        this.chat_id = chat_id
    }
}
