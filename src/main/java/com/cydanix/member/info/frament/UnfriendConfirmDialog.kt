/*
 * Confirms removing a close friend. Invoking the instance sets up a dialog builder whose confirm
 * button calls unbindFriend on the fragment's view model and then logs an unfriend tracking event
 * for the same member id.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi as ConfirmDialogConfig
import android.graphics.Color
import member.util.EventTracker

class UnfriendConfirmDialog(
        private val handler: MemberActionHandler
) : (ConfirmDialogConfig) -> Unit {
    fun configure(builder: ConfirmDialogConfig) {
        builder.setTitle("确认解除密友吗？")
        builder.setMessage("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
        builder.setNegativeButton("点错了") { }
        builder.setPositiveButton("解除密友") {
            // If mInfoViewModel is null the unbind is skipped, but the tracking call on the next
            // line still runs.
            handler.fragment.mInfoViewModel?.unbindFriend(handler.fragment.mMemberId)
            EventTracker.track("personal_page", "unfriend", handler.fragment.mMemberId)
        }
        // The hint dialog takes its negative button colour from setTitleColor and its positive
        // one from setMessageColor.
        builder.setTitleColor(Color.parseColor("#008AFF"))
        builder.setMessageColor(Color.parseColor("#008AFF"))
    }

    /**
     * Forwards to configure so the instance can serve as the builder callback.
     */
    override fun invoke(builder: ConfirmDialogConfig) {
        configure(builder)
    }

}
