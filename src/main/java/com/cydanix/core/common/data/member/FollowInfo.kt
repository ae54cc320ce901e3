package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class FollowInfo : BaseBean() {
    /** The follow state of each member asked about (member_id, follow_type). */
    var list: List<Member>? = null
}
