/*
 * Mutable data holder for one application record, with two Member references, a creation time and
 * nullable integer codes.
 */
package com.daltavia.feature.moment.friend.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class ApplyFriendBean: BaseBean() {
    var id: String? = null
    var user: Member? = null
    var created_at: Long? = 0L
    var status: Int? = null
    var recommend_user: Member? = null
    var source: Int? = 0
    var apply_action : Int? = null
}
