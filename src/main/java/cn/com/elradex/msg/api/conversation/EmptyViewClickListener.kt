/*
 * Answers a tap on the empty-data view by posting a ConversationEmptyEvent with 0. The tapped view
 * itself is not read.
 */
package cn.com.elradex.msg.api.conversation

import android.view.View

import com.daltavia.core.uikit.view.UiKitEmptyDataView

import lib.core.common.support.event.ConversationEmptyEvent
import app.event.bus.EventBusProxy as EventBusHelper
class EmptyViewClickListener : UiKitEmptyDataView.ClickListener {
    override fun onClick(view: View?) {
        EventBusHelper.post(ConversationEmptyEvent(0))
    }
}
