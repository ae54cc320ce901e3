/*
 * Handles a popup menu item click by passing a fixed prompt text to
 * TouristLoginCaptcha.showCaptchaIfTourist, ignoring the position and item.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import app.login2.TouristLoginCaptcha

class LoginPromptListener : PopupMenuListAdapter.OnMenuItemClickListener {
    override fun onMenuItemClick(position: Int, item: PopupMenuEntry?) {
        TouristLoginCaptcha.showCaptchaIfTourist("登录后发现更多精彩")
    }
}
