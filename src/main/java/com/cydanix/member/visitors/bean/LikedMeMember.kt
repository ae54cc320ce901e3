/*
 * Holds one visitor entry for the recent-visitors list, with every field nullable and online
 * defaulting to 0.
 */
package com.cydanix.member.visitors.bean

import com.daltavia.core.common.bean.BaseBean

class LikedMeMember : BaseBean() {
    var nickname: String? = null
    var avatar_url: String? = null
    var user_id: String? = null
    var view_times: Int? = null
    var timestamp: Long? = null
    var online: Int? = 0
}
