package com.cydanix.core.common.data.ralrirel

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member

/** A close friend of a member: who (user), the intimacy relation, and the look of the pair's card. */
class RalrirelFriendBean {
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

    fun getIntimacy_relation(): Int = intimacy_relation

    /** The backgrounds and effects of the pair's card. */
    class Zalvonor {
        var zalvonor_bg_img: String? = null
        var zalvonor_bg_svg: String? = null
        var zalvonor_effect_img: String? = null
        var zalvonor_effect_svg: String? = null
        var zalvonor_nocp_bg_img: String? = null
        var zalvonor_connect_img: String? = null
    }
}
