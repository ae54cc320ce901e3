/*
 * Records an updated follow type on the fragment's target member, then hides the float view and
 * calls showFollow(false) with a no-op callback.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.view.FollowFloatView

class FollowTypeUpdateCallback(
    private val fragment: ConversationFragment,
    private val view: FollowFloatView
) : Function1<Int?, Unit> {
    override fun invoke(followType: Int?) {
        onFollowTypeUpdated(followType)
    }

    private fun onFollowTypeUpdated(followType: Int?) {
        followType?.let { fragment.targetMember?.follow_type = it }
        // Hiding and showFollow run even when followType is null.
        view.hide()
        fragment.showFollow(false) {}
    }
}
