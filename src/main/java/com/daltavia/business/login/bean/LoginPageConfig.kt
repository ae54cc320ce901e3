/*
 * Holds login page settings: agreement text color, login_page and no_daltavia_logo, which is false
 * by default.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean
class LoginPageConfig : BaseBean() {
    var agreement_text_color: String? = null
    var login_page: String? = null
    var no_daltavia_logo: Boolean? = false
}
