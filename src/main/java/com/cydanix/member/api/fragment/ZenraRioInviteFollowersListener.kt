/*
 * A stateless click listener that any view can use. It ignores the clicked view and builds a new
 * route request on each click.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router

object ZenraRioInviteFollowersListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the close-friend invite page with enter_index 2.
        Router.build("/moment/close_friend/invite").apply {
            withParam("enter_index", 2)
        }.navigate()
    }
}
