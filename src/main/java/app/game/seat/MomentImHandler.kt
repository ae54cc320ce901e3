package app.game.seat

import app.event.bus.EventBusProxy
import app.msg.event.NotificationEvent
import app.resources3.MomentRouteActions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Moment side of the IM messages: each moment like, comment or reply that ImMsgHandler posts as a
 * NotificationEvent refreshes the unread reply count (MomentRouteActions.fetchReplyUnreadCount).
 */
object MomentImHandler {
    private var registered = false

    fun register() {
        if (registered) return
        registered = true
        EventBusProxy.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentMsg(event: NotificationEvent) {
        if (event.momentMsg == null) return
        MomentRouteActions.fetchReplyUnreadCount()
    }
}
