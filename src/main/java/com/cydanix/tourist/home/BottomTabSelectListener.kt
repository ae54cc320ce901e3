/*
 * Shows the tourist login captcha when a user who is not logged in taps a bottom tab, with the
 * prompt text chosen from the tab's label.
 */
package com.cydanix.tourist.home

import app.login2.TouristLoginCaptcha
import com.cydanix.tourist.view.TouristUiKitBottomNavigationBar
import com.cydanix.tourist.view.TouristUiKitBottomNavigationTab

internal class BottomTabSelectListener : TouristUiKitBottomNavigationBar.TouristSkipLoginListener {

    override fun onTouristSkipLogin(tab: TouristUiKitBottomNavigationTab) {
        // Only an inactive label of exactly 消息 picks the first text; a null or any other label
        // falls to 展示自我.
        val subTitle =
            if (tab.tabInActiveStyle?.text == "消息") "查看消息" else "展示自我"
        TouristLoginCaptcha.showCaptchaIfTourist("登录后即可$subTitle")
    }
}
