/*
 * Lets only a room owner or manager flip the current room's audio_status through updateRoomInvite;
 * anyone else gets a toast and no request is sent.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import app.room.api.Services
import app.common3.ToastUtils
import app.session.AuthSession

/**
 * 操作点击监听器
 */
class OperationClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val currentRoom = DranoLorState.getCurrentRoom()
        val currentMember = currentRoom?.getMemberById(AuthSession.getUserId())

        // A missing room, or a user not found among its members, counts as not permitted.
        if (currentMember == null || !currentMember.isRoomOwnerOrManager) {
            ToastUtils.showToast("只有家族长或副家族长可操作")
            return
        }

        val currentAudioStatus = DranoLorState.getCurrentRoom()?.audio_status
        // Toggle rule: 1 becomes 2, and any other value, including 2 or null, becomes 1.
        val newAudioStatus = if (currentAudioStatus == 1) 2 else 1
        val roomId = DranoLorState.getCurrentRoom()?.id

        Services.instance.api.updateRoomInvite(roomId.orEmpty(), newAudioStatus, OperationResultCallback)
    }

    object OperationResultCallback : (Boolean, Any?) -> Unit {
        override fun invoke(success: Boolean, result: Any?) {
            if (success) {
                ToastUtils.showToast("操作成功")
            }
        }
    }
}
