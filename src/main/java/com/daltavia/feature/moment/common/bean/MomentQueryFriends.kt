package com.daltavia.feature.moment.common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * The reply of the moment module's friends query (moment/friends): the close friends listed.
 */
class MomentQueryFriends : BaseBean() {
    var list: List<Member>? = null
}
