/*
 * Shows a floating message banner over the main fragment for a notification event, unless the
 * fragment is not resumed or the event is one of the four desktop-button step types.
 */
package com.cydanix.tourist.home

import app.msg.event.NotificationEvent
import com.cydanix.msg.msg_api.view.MsgTopFloatView

class DeskTopFloatViewAction(
    private val event: NotificationEvent,
    private val fragment: TouristMainFragment
) : () -> Unit {
    override fun invoke() {
        if (event.metaType == "DeskTopButtonStep1" ||
            !fragment.isResume ||
            event.metaType == "DeskTopButtonStep2" ||
            event.metaType == "DeskTopButtonStep3" ||
            event.metaType == "DeskTopButtonStep4"
        ) {
            return
        }

        val topFloatView = MsgTopFloatView(fragment.requireContext())
        topFloatView.attachParent(fragment.binding?.root)
        // Stamps the event with the current tab before display.
        event.tabIndex = fragment.curTabIndex
        topFloatView.showMsg(event)
    }
}
