/*
 * On click, asks the room API to revive in the currently stored room. The outcome goes to the
 * dialog's click event reporting under one fixed event name, true on success and false on failure.
 * On success it also posts a revive event on the event bus.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.event.bus.EventBusProxy as EventBusHelper
import events.ReviveEvent
import app.api.room.DranoLorApi as FriendLiveApi
import app.dranolor.state.RoomRepository as LiveRoomStore
import network.request
import app.api4.RetrofitProvider as ServiceManager

/**
 * 复活按钮点击
 */
class ReliveClickListener(private val dialog: PublicLiveBaojunBottomDialog) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        val dranoLorApi = ServiceManager.getService(FriendLiveApi::class.java)
        val dranolorRoom = LiveRoomStore.getRoom()
        // The room id is null when no room is stored, and it is passed to the API as it is.
        dranoLorApi.revive(dranolorRoom?.id).request {
            onSuccess { call, data ->
                EventBusHelper.post(ReviveEvent())
                dialog.sensorsMutualClickEvent("click_ouni_revive_Immediate", true)
            }
            onFailure { call, apiResult ->
                dialog.sensorsMutualClickEvent("click_ouni_revive_Immediate", false)
            }
        }
    }
}
