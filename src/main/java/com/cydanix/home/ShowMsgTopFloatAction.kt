/*
 * Decides whether an incoming notification should appear as a floating message at the top. If so,
 * it attaches one to the activity's content view.
 */
package com.cydanix.home

import android.view.ViewGroup
import app.msg.event.NotificationEvent
import app.router.config.Router
import com.cydanix.msg.msg_api.view.MsgTopFloatView

class ShowMsgTopFloatAction(
    private val notification: NotificationEvent,
    private val fragment: MainFragment
) : Function0<Unit> {
    override fun invoke() {
        if (notification.metaType != "DeskTopButtonStep1") {
            val res = Router.navigateWithParams("/is/showing/conversation", "conversation_id" to notification.conversationId)
            // A null or non-Boolean router result counts as not showing.
            val isShowing = (res as? Boolean) == true
            // Skipped when the conversation is already on screen, or for the Step2–Step4 meta
            // types; Step1 was already excluded above.
            if (!isShowing && !(notification.metaType == "DeskTopButtonStep2" || notification.metaType == "DeskTopButtonStep3" || notification.metaType == "DeskTopButtonStep4")) {
                fragment.context?.let {
                    MsgTopFloatView(it).apply {
                        attachParent(fragment.activity?.findViewById<ViewGroup>(android.R.id.content))
                        // Stamps the notification with the fragment's current tab before it is
                        // shown.
                        notification.tabIndex = fragment.curTabIndex
                        this.showMsg(notification)
                    }
                }
            }
        }
    }
}
