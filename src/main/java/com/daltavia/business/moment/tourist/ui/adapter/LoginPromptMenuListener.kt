package com.daltavia.business.moment.tourist.ui.adapter

import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import app.login2.TouristLoginCaptcha

/**
 * Popup menu listener in tourist mode: any item tap prompts the user to log in.
 */
internal class LoginPromptMenuListener : PopupMenuListAdapter.OnMenuItemClickListener {
    override fun onMenuItemClick(position: Int, entry: PopupMenuEntry?) {
        // Position and entry are ignored, so every menu item leads to the same prompt.
        TouristLoginCaptcha.showCaptchaIfTourist("登录后发现更多精彩")
    }
}
