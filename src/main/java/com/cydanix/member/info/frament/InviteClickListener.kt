/*
 * Opens the close-friend invite page on click, then logs an "invite" click for "personal_page".
 */
package com.cydanix.member.info.frament

import app.router.config.Router
import member.util.EventTracker as PageClickTracker
import android.view.View

/**
 * 打开邀请密友页面
 */
internal val InviteClickListener = View.OnClickListener {
    Router.build("/moment/close_friend/invite").navigate()
    PageClickTracker.track("personal_page", "invite")
}
