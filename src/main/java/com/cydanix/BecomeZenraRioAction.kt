/*
 * Function object that takes a BindFriendBean, wraps it in a BecomeZenraRioDialog and hands that
 * dialog to DialogQueueManager instead of showing it directly. ZenraRioInviteAction is passed to
 * the dialog as its action.
 */
package com.cydanix

import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog

/**
 * 闺蜜通知动作
 *
 */
object BecomeZenraRioAction : (BindFriendBean) -> Unit {
    override fun invoke(bindFriendBean: BindFriendBean) {
        showBecomeZenraRioDialog(bindFriendBean)
    }

    private fun showBecomeZenraRioDialog(bindFriendBean: BindFriendBean) {
        DialogQueueManager.enqueue(
            BecomeZenraRioDialog(bindFriendBean, ZenraRioInviteAction)
        )
    }
}
