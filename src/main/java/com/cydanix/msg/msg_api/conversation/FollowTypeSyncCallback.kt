/*
 * Writes a reported follow type onto the fragment's target member, then hides the float view and
 * calls showFollow(false).
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.view.FollowFloatView

class FollowTypeSyncCallback(
    private val fragment: ConversationFragment,
    private val view: FollowFloatView
) : Function1<Int?, Unit> {
    override fun invoke(followType: Int?) {
        onFollowTypeSynced(followType)
    }

    private fun onFollowTypeSynced(followType: Int?) {
        // A null followType or targetMember skips only this write; hiding still happens.
        followType?.let { fragment.targetMember?.follow_type = it }
        view.hide()
        fragment.showFollow(false) {}
    }
}
