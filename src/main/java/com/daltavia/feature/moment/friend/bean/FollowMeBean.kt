/*
 * Holds one follow record: an id, a follow type defaulting to 0, two timestamps and a nested User.
 */
package com.daltavia.feature.moment.friend.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 更多关注列表实体类
 */
class FollowMeBean : BaseBean() {
    var id: Int? = null
    var follow_type: Int? = 0
    var user: User? = null
    var created_at: Long? = null
    var updated_at: Long? = null

    /**
     * User has no defaults, so each field must be passed, possibly as null.
     */
    data class User(
        var age: Int?,
        var avatar_url: String?,
        var id: String?,
        var member_id: Int?,
        var nickname: String?,
        var sex: Int?
    ) : BaseBean()
}
