/*
 * Login page settings; the logo flag is a nullable Boolean starting false, the others null.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import com.daltavia.core.common.bean.BaseBean

class LoginPageConfig : BaseBean() {
    var login_page: String? = null
    var no_daltavia_logo: Boolean? = false
    var agreement_text_color: String? = null
}
