/*
 * Subscribes this singleton to the event bus for notification events, delivered on the main
 * thread; unregister detaches it and also cancels the friend-state fetch.
 */
package com.cydanix.home

import app.event.bus.EventBusProxy
import app.game.seat.FriendStateRepository
import app.msg.event.NotificationEvent

object DeskTopMsgHandler {
    fun register() {
        EventBusProxy.register(this)
    }

    fun unregister() {
        EventBusProxy.unregister(this)
        FriendStateRepository.cancelFetch()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun handlerMsg(event: NotificationEvent) {
        // Exact match on metaType; other values fall through untouched.
        when (event.metaType) {
            "DeskTopButtonStep1", "DeskTopButtonStep2",
            "DeskTopButtonStep3" -> {
            }

            "DeskTopButtonStep4" -> {

            }
        }
    }

}
