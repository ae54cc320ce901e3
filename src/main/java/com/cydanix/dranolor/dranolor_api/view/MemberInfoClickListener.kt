/*
 * On click, opens member info for the current room's leader, or else shows a toast.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.dranolor.state.DranoLorState
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MemberInfoClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val leaderId = DranoLorState.currentRoom?.ext?.leader?.id
        val leader = DranoLorState.currentRoom?.getMemberById(leaderId)
        val micStateInfo = DranoLorState.currentRoom?.getMicStateInfoByMemberId(leaderId)
        // Needs both the leader as a room member and their mic state on mic number 1; anything
        // else counts as no host.
        if (leader != null && micStateInfo?.mic_num == 1) {
            EventBusProxy.post(DialogEvent("member_info", leader))
        } else {
            ToastUtils.showToast("暂无主持")
        }
    }
}
