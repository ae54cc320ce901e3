package com.cydanix.feature.common.bean.bean

import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.daltavia.core.common.bean.BaseBean

/**
 * A row of the friend (acquaintance) list of the garden: the friend, the relation with them, the
 * room they are in and the garden values; countDownSeconds, hasRelation, isApplying and
 * hasGardenTime are worked out on the client.
 */
class TtFriendListItemBean : BaseBean() {
    var user_info: UserInfo? = null
    var relation: Relation? = null
    var room: ListBean? = null
    var cur_vit: Long? = null
    var total_vit: Long? = null
    var gold_val: Int? = null
    var red_packet: Int? = null
    var has_invite_reward: Boolean? = null
    var countDownSeconds: Long = 0
    var hasRelation: Boolean = false
    var isApplying: Boolean = false
    var hasGardenTime: Boolean = false

    class UserInfo : BaseBean() {
        var id: String? = null
        var nickname: String? = null
        var avatar_url: String? = null
        var sex: Int? = null
        var age: Int? = null
        var had_steal: Boolean? = null
        var age_str: String? = null
        var wealth_info: com.cydanix.core.common.data.member.WealthInfo? = null

        /** sex 0 is male. */
        val isMale: Boolean get() = sex == 0
    }

    class Relation : BaseBean() {
        var target_uid: String? = null
        var type: Int? = null
        var scene_id: Int? = null
        var scene_type: String? = null
        var apply_state: Int? = null
        var intimacy_relation: Int? = null
    }
}
