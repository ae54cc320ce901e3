/*
 * Holds one friend's identity, current moment state, moment detail and two extension objects, and
 * replace overwrites the instance in place from another one.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.member.MemberStateExtModel

class FriendState : BaseBean() {
    var uid: String? = null
    var avatar_url: String? = null
    var nick_name: String? = null
    var current_state: MomentState? = null
    var moment_detail: Moment? = null
    var user_ext: UserExt? = null // 用户动态扩展
    var state_ext: MemberStateExtModel? = null // 用户状态扩展

    /**
     * A null argument sets all six copied fields to null, while state_ext is never touched and
     * keeps its earlier value.
     */
    fun replace(state: FriendState?) {
        uid = state?.uid
        avatar_url = state?.avatar_url
        nick_name = state?.nick_name
        current_state = state?.current_state
        moment_detail = state?.moment_detail
        user_ext = state?.user_ext
    }
}
