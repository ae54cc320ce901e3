/*
 * Wraps a FollowFloatView so that invoking this no-argument action hides it.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.view.FollowFloatView

class FollowFloatHideAction(
    private val view: FollowFloatView
) : Function0<Unit> {
    override fun invoke() {
        view.hide()
    }
}
