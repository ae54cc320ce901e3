/*
 * Nullable data holder for a user's profile fields, extending BaseBean like the other beans.
 */
package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

data class User(
    var age: Int?,
    var avatar_url: String?,
    var id: String?,
    var member_id: Int?,
    var nickname: String?,
    var sex: Int?
): BaseBean()
