/*
 * Configures the unfollow confirmation dialog. The positive button does nothing. The negative
 * button asks the view model to apply follow value "2" for the target member's id.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.daltavia.core.uikit.component.ButtonDialogApi

internal class UnfollowDialogLambda(
    private val fragment: MemberInfoFragment
) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle("确定取消关注吗？")
        dialog.setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
        dialog.setPositiveButton("继续关注", UnfollowNoOpLambda)
        dialog.setNegativeButton("不关注", object : Function0<Unit> {
            override fun invoke() {
                // The id is passed even when null. The call is skipped only if mInfoViewModel is
                // null.
                fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
            }
        })
        dialog.setMessageColor(Color.parseColor("#35DCC5"))
        dialog.setTitleColor(Color.parseColor("#35DCC5"))
    }
}
