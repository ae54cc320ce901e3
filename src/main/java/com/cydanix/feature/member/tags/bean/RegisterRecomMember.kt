/*
 * Holds a recommended member's profile and tags; sex 0 counts as male.
 */
package com.cydanix.feature.member.tags.bean

import com.daltavia.core.common.bean.BaseBean

class RegisterRecomMember : BaseBean() {
    var tags: List<UserTag>? = null
    var user_id: String? = null
    var avatar_url: String? = null
    var sex: Int? = null
    var saying: String? = null
    var nickname: String? = null

    fun isMale() = sex == 0
}
