package com.cydanix.core.common.data.gift

import com.cydanix.core.common.data.member.Member
import java.io.Serializable

/**
 * A gift of the gift panel, the bag or a room message: what it costs (price, cost_type), which tab
 * it belongs to (category), its art and effect files, and for a bag gift its count and expiry.
 */
open class Gift : Serializable {
    var id: Int? = null
    var uuid: String? = null
    var name: String? = null
    var desc: String? = null
    var icon_url: String? = null
    var special_effects_url: String? = null
    /** The face-tracking effect: its price tiers and bundle file. */
    var face: cn.com.elradex.member.bean.LiveGift.FaceData? = null
    var compress_lower_url: String? = null
    var compress_lower_digest: String? = null
    var h265Url: String? = null
    var h265Digest: String? = null
    var digest: String? = null
    var desc_bg: String? = null
    var desc_color: String? = null
    var source_desc: String? = null
    var jump_path: String? = null
    var price: Int? = null
    var pkg_gift_price: Int? = null
    var cost_type: Int? = null
    var sell_type: Int? = null
    var category: Int? = null
    var gift_type: Int? = null
    var sku_type: Int? = null
    var count: Int? = null
    var rest_count: Int? = null
    var package_gift_id: Int? = null
    var package_gift_count: Int? = null
    var package_gift_expire: Long = 0
    /** Set on a rose gift sent as a bundle of ten, which the rose effect counts as 10. */
    var ten_rose: Boolean = false

    fun isTenRose(): Boolean = ten_rose

    /** The corner markers the gift cell shows (marker 5 is the extra-text badge). */
    var cornerMarker: List<Int>? = null
    var expired_at: Long? = null
    var created_timestamp: List<Long>? = null
    var display_id: Int = 0
    var wear_time: Long = 0
    var usage_level: Int? = null
    var state: Int? = null
    var mic_num: Int? = null
    var is_using: Boolean = false
    var is_piece: Boolean? = null
    var selected: Boolean = false
    var avatar_frame_effect_flag: Boolean = false
    /** For a mount (category mountCategory): the mount it stands for. */
    var mount: Mount? = null
    var mount_effect_bg_cp: String? = null
    /** The two members a CP mount's entry effect shows on its seats. */
    var left_member: Member? = null
    var right_member: Member? = null
    /** How many of this ring the member holds, and how many were received by exchange. */
    var num: Long = 0
    var exchange_num: Long = 0
    /** Days a bought mount stays valid. */
    var valid_day: Int? = null
    /** Expiry of an avatar-frame gift, in epoch seconds. */
    var avatar_frame_expire_at: Long? = null
    /** How many of this gift one sending counts as. */
    var gift_count: Int = 1
    var multi_mic_effect_flag: Boolean = false
    var free_cp_blind_box_times: Int? = null
    var come_from: String? = null
    var saying: String? = null
    var bind_member: Member? = null
    var extra: Extra? = null
    var extend: String? = null
    var extendParsed: Extend? = null

    class Extra : Serializable {
        var is_using: Boolean? = null
        var intimacy_score: Int? = null
        var only_for_cp: Boolean? = null
        var only_for_intimate: Boolean? = null
        var show_ring_pop: Boolean? = null
        var saying: String? = null
        var zalvonor_status: Int? = null
        var zalvonor_effect_svg: String? = null
        var zalvonor_effect_img: String? = null
        var zalvonor_bg_img: String? = null
        var zalvonor_bg_svg: String? = null
        var zalvonor_nocp_bg_img: String? = null
        var bless_gift_id: Int? = null
        var bless_gift_name: String? = null
        var bless_gift_icon: String? = null
        var intimacy_relation: Int? = null
    }

    /** The extend json of a gift, parsed. */
    class Extend : Serializable {
        var blind_box: BlindBox? = null
        var no_show_wealth: Boolean? = null
    }

    /** The blind-box part of a gift's extend: whether the box has been opened (created). */
    class BlindBox : Serializable {
        var blind_box_created: Boolean? = null
    }

    class Mount : Serializable {
        var mount_id: Int? = null
        var hurt_val: Int? = null
        var is_using: Boolean? = null
        var can_buy: Boolean? = null
        var mount_mall_item_bg: String? = null
        var mount_effect_bg: String? = null
        /** Where the two avatars sit on the entry effect, as fractions of the view's size. */
        var first_avatar_x_percent: Float? = null
        var first_avatar_y_percent: Float? = null
        var second_avatar_x_percent: Float? = null
        var second_avatar_y_percent: Float? = null
        /** When a mount that is not a bag gift stops being valid, in epoch seconds. */
        var expired_at: Long? = null
    }

    /** A copy of this gift with all its values, nested ones included. */
    fun copy(): Gift = gson.fromJson(gson.toJson(this), javaClass)

    companion object {
        private val gson = com.google.gson.Gson()

        /** The gift panel tabs (category). */
        const val categoryNormal = 1
        const val packageCategory = 2
        const val blindBoxCategory = 3
        const val CATEGORY_BLIND_BOX = blindBoxCategory
        const val exclusiveCategory = 4
        const val intimacyCategory = 5
        const val micOnlyCategory = 6
        const val categoryMicEffect = micOnlyCategory
        const val ringCategory = 7
        const val categoryRing = ringCategory
        const val pieceCategory = 8
        const val mountCategory = 9
        const val labelCategory = 10
        const val wishAngelCategory = 11
        const val CATEGORY_FIXED_NUM = 12
        /** Avatar-frame gifts, the tab after the fixed-number one. */
        const val categoryAvatarFrame = 13

        /**
         * The order the gift cell lays its corner markers out in. No fixed order is configured, so
         * the markers keep the order the server sends.
         */
        @JvmStatic
        fun categoryOrder(): List<Int> = emptyList()
    }
}
