/*
 * No-argument action that hides the given FollowFloatView each time it is invoked.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.view.FollowFloatView

class HideFollowFloatAction(
    private val view: FollowFloatView
) : Function0<Unit> {
    override fun invoke() {
        view.hide()
    }
}
