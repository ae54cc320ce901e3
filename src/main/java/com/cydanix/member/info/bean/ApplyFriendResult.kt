package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** The state of a friend application. */
class ApplyFriendResult : BaseBean() {
    var id: String? = null
    var apply_friend_status: Int? = null
    var jump_url: String? = null
}
