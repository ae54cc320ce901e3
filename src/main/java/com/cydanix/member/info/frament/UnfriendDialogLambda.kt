/*
 * Configures the unfriend confirmation dialog. The positive button does nothing. The negative
 * button asks the view model to unbind mMemberId and then records a tracking event under the same
 * id.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.daltavia.core.uikit.component.ButtonDialogApi
import member.util.EventTracker

internal class UnfriendDialogLambda(
    private val fragment: MemberInfoFragment
) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle("确认解除密友吗？")
        dialog.setMessage("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
        dialog.setPositiveButton("点错了", UnfriendNoOpLambda)
        dialog.setNegativeButton("解除密友", object : Function0<Unit> {
            override fun invoke() {
                fragment.mInfoViewModel?.unbindFriend(fragment.mMemberId)
                // The event is logged even when mInfoViewModel is null and no unbind request was
                // made.
                EventTracker.trackTitledEvent("personal_page", "unfriend", fragment.mMemberId)
            }
        })
        dialog.setMessageColor(Color.parseColor("#35DCC5"))
        dialog.setTitleColor(Color.parseColor("#35DCC5"))
    }
}
