/*
 * Sets up the unfollow confirmation dialog, with NoOpFollowAction on the positive button and
 * NotifyUnfollowAction on the negative one.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi

class UnfollowConfirmDialog(private val fragment: MemberInfoFragment) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.apply {
            setTitle("确定取消关注吗？")
            setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
            // Here positive means keep following, and the unfollow request sits on the negative
            // button.
            setPositiveButton("继续关注", NoOpFollowAction)
            setNegativeButton("不关注", NotifyUnfollowAction(fragment))
        }
    }
}
