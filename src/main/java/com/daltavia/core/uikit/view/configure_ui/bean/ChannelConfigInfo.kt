/*
 * Plain holder for channel settings: a nullable login page part and a user config part, each a
 * nested BaseBean subclass.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class ChannelConfigInfo : BaseBean() {
    var login_page: LoginPage? = null
    var user_config: UserConfig? = null

    class LoginPage : BaseBean() {
        var is_slide: String? = null
        var login_bg_image: String? = null
    }

    class UserConfig : BaseBean() {
        var age_area: Int? = null
    }

}
