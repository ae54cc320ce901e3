package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import app.common3.ToastUtils
import app.dranolor.state.DranoLorState
import app.room.api.Services
import app.session.AuthSession
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * 操作点击监听器
 */
class LeagueOperationClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val member = DranoLorState.getCurrentRoom()?.getMemberById(AuthSession.getUserId())
        // No current room, a user missing from the room, or a non-owner all get the toast and stop
        // here.
        if (!(member != null && member.isRoomOwner)) {
            ToastUtils.showToast("只有联盟长可操作")
            return
        }
        // An audio_status of 1 sends 2. Any other value, or null, sends 1.
        val isClosed = DranoLorState.getCurrentRoom()?.audio_status?.let { it == 1 } ?: false
        Services.getInstance().updateRoomInvite(DranoLorState.getCurrentRoom()?.id.orEmpty(), if (isClosed) 2 else 1, OperationSuccessCallback)
    }
}
