/*
 * Serializable holder of name, avatar, member id and nickname, plus a read-only decorate that
 * starts as null.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
import java.io.Serializable

class MemberBrand : BaseBean(), Serializable {
    val decorate: String? = null
    var name: String? = null
    var avatar: String? = null
    var member_id: String? = null
    var nickname: String? = null
}
