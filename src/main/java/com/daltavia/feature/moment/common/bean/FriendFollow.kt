package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

data class FriendFollow(
        var avatar: String?,
        var follow_type: Int?,
        var id: String?,
        var member_id: Int?,
        var name: String?,
        var intimacy_score: Long?,
) : BaseBean() {

    /**
     * Expected follow_type values; FOLLOW_TYPE_FOLLOW_EACH (3) marks a follow in both directions.
     */
    companion object {
        const val FOLLOW_TYPE_MY_FOLLOW = 1
        const val FOLLOW_TYPE_FOLLOWED_ME = 2
        const val FOLLOW_TYPE_FOLLOW_EACH = 3
    }

}
