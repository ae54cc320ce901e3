package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router as UpdateScene

object ZenraRioInviteFollowersListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the close-friend invite page with enter_index 2.
        UpdateScene.build("/moment/close_friend/invite").apply {
            withParam("enter_index", 2)
        }.navigate()
    }
}
