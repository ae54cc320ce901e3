/*
 * Holds the fields of a login result as nullable properties on a BaseBean subclass, each null
 * until set.
 */
package com.elradex.login.common.bean

import com.daltavia.core.common.bean.BaseBean

class LoginBean : BaseBean() {
    var action: String? = null
    var id: String? = null
    var token: String? = null
    var sex: Int? = null
    var avatar: String? = null
    var nickname: String? = null
    var male_default_name: String? = null
    var female_default_name: String? = null
    var auth_id: String? = null
    var member_id: String? = null
}
