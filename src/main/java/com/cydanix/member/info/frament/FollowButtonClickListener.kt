/*
 * Click handler for the follow button that chooses an action from the member's follow_type. States
 * 0 to 2 go through the fragment's blacklist follow tip with different follow actions, while state
 * 3 opens a dialog asking to confirm the unfollow.
 */
package com.cydanix.member.info.frament

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory

class FollowButtonClickListener(
    private val member: Member?,
    private val fragment: MemberInfoFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Any other value, or a null member, makes the click do nothing.
        when (member?.follow_type) {
            0 -> fragment.showHasBlackFollowDialogTip(FollowMemberAction(fragment, member))
            // Unlike states 0 and 2, this action is built from the fragment alone, without the
            // member.
            1 -> fragment.showHasBlackFollowDialogTip(UpdateRelationAction(fragment))
            2 -> fragment.showHasBlackFollowDialogTip(FollowMemberTrackedAction(fragment, member))
            // Already following: ask for confirmation before unfollowing
            3 -> NavigatorHolder.instance.showDialog(DialogFactory.createDialog(UnfollowConfirmDialog(fragment)))
        }
    }
}
