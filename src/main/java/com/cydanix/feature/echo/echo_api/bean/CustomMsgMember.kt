/*
 * Holds a member's fields for custom messages. sex 0, the default, counts as male, and null or any
 * other value counts as female, so exactly one of isMale and isFemale is true.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class CustomMsgMember : BaseBean() {
    var id: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
    var is_vip: Boolean? = null
    var age: Int? = null
    var sex: Int? = 0
    var online: Int? = null

    fun isMale(): Boolean {
        return sex != null && sex == 0
    }

    fun isFemale(): Boolean {
        return sex == null || sex != 0
    }
}
