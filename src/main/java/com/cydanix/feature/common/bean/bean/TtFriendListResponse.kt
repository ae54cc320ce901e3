package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of the garden friend list. */
class TtFriendListResponse : BaseBean() {
    var list: List<TtFriendListItemBean>? = null
    var has_more: Boolean? = null
    /** The viewer's current and total vitality. */
    var cur_vit: Long? = null
    var total_vit: Long? = null
    /** Whether the invite-new-friends reward row shows above the list. */
    var has_invite_reward: Boolean? = null
}
