/*
 * Navigates to the member edit page on click, then logs an "edit_profile" click for
 * "personal_page".
 */
package com.cydanix.member.info.frament

import app.router.config.Router
import member.util.EventTracker as PageClickTracker
import android.view.View

/**
 * 打开编辑资料页面
 */
internal val EditProfileClickListener = View.OnClickListener {
    Router.build("/member/edit").navigate()
    PageClickTracker.track("personal_page", "edit_profile")
}
