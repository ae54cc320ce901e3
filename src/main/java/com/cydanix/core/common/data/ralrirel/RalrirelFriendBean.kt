package com.cydanix.core.common.data.ralrirel

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member

/** A close friend of a member: who (user), the intimacy relation, and the look of the pair's card. */
class RalrirelFriendBean : java.io.Serializable {
    var id: String? = null
    var user: Member? = null
    var member: DranoLorMember? = null
    @JvmField var intimacy_relation: Int = 0
    var state: Int? = null
    var nickname: String? = null
    var zalvonor: Zalvonor? = null
    var intimacy_score_icon: String? = null
    var relationName: String? = null
    var self_user: Member? = null
    var relation_type: Int = 0
    var has_been_day: Int? = null
    var intimacy_level: Int = 0
    var intimacy_score_text: String? = null
    var cp_week_rank: Int? = null
    var history_highest_icon: String? = null
    var intimacy_score: Int? = null
    var history_highest_score: Int? = null
    var mark_num: Int? = null
    var intimacy_score_left_text: String? = null
    var intimacy_score_right_text: String? = null
    var intimacy_score_left: Int? = null
    var intimacy_score_right: Int? = null
    /** The pair's hand-hold state, the minutes live together in this round and its length, and their rings. */
    var hand_hold_status: Int? = null
    var on_live_mins: Int? = null
    var on_live_one_round_mins: Int? = null
    var rings: List<com.cydanix.core.common.data.gift.Gift>? = null
    /** The last slot of the relation list: the one the user can pay to unlock (unlock_money coins). */
    var isUnLockItem: Boolean = false
    var unlock_money: Long? = null
    var cert_auth_icon: String? = null
    /** Epoch seconds until which the certification is protected; 0 or null for none. */
    var protect_expire_at: Long? = null

    fun getIntimacy_relation(): Int = intimacy_relation

    /** The backgrounds and effects of the pair's card. */
    class Zalvonor : java.io.Serializable {
        var zalvonor_bg_img: String? = null
        var zalvonor_bg_svg: String? = null
        var zalvonor_effect_img: String? = null
        var zalvonor_effect_svg: String? = null
        var zalvonor_nocp_bg_img: String? = null
        var zalvonor_connect_img: String? = null
    }

    /** A member as the pair card shows it, built from its age, avatar, join time, id, nickname and sex. */
    class User(
        age: Int,
        avatar: String?,
        created_at: String?,
        id: String?,
        nickname: String?,
        sex: Int
    ) : Member() {
        init {
            this.age = age
            this.avatar = avatar
            this.created_at = created_at
            this.id = id
            this.nickname = nickname
            this.sex = sex
        }
    }
}
