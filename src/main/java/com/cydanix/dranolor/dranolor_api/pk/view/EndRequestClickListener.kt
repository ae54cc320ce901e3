/*
 * On a guarded click, asks the room API for the current room's invite state; the shared callback
 * toasts only when the call succeeds.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import app.room.api.Services
import app.common3.ToastUtils

/**
 * 结束请求点击监听器
 */
class EndRequestClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val currentRoom = DranoLorState.getCurrentRoom()
        val roomId = currentRoom?.id

        // With no current room the request is still sent, with an empty room id.
        Services.instance.api.getInviteState(roomId.orEmpty(), EndRequestCallback)
    }

    object EndRequestCallback : (Boolean, Any?) -> Unit {
        override fun invoke(success: Boolean, result: Any?) {
            if (success) {
                ToastUtils.showToast("请求结束成功")
            }
        }
    }
}
