/*
 * Mutable BaseBean of nullable member fields with no logic.
 */
package com.elradex.live.common.data.bean

import cn.com.elradex.member.bean.Location
import com.daltavia.core.common.bean.BaseBean

class InviteMember : BaseBean() {
    var nickname: String? = null
    var identity: String? = null
    var avatar: String? = null
    /**
     * Age starts at 0 rather than null, so an unset age reads as 0.
     */
    var age: Int? = 0
    var member_id: String? = null
    var location: Location? = null
    var source: String? = null
    var mode: String? = null
    var timestamp: Long? = null

    var id: String? = null
}
