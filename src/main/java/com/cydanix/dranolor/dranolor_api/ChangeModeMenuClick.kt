/*
 * Handles a pick from the room-mode menu by matching the label to a mode and stopping the song
 * when the current member owns the room and music is playing. It then refuses a switch to mode 30
 * when the member is off mic or the room is in a blocked state, and otherwise asks the view model
 * to set the new mode.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChangeModeBean
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils

class ChangeModeMenuClick(
    private val modeList: List<PublicLiveChangeModeBean>?,
    private val fragment: PublicLiveFragment,
) : Function1<String, Unit> {
    override fun invoke(menuName: String) {
        // The label "取消" closes the menu without changing anything.
        if (menuName != "取消") {
            val selected =
                modeList?.find { it.modeName == menuName }
            val mode = selected?.mode
            val currentMode = fragment.mDranoLorManager?.currentRoom?.mode
            // Re-picking the current mode does nothing; an unmatched label gives null and returns
            // here only if the current mode is also null.
            if (mode == currentMode) return

            // 模式切换：关闭上一个模式下的音乐
            DranoLorState.getCurrentRoom()?.let { room ->
                if (room.checkIsOwner(fragment.mCurrentMember?.id)) {
                    if (DranoLorState.getCurrentRoom()?.isPlayingMusic == true) {
                        DranoLorState.getMicController()?.roomStore?.stopSong()
                    }
                }
            }
            // 音乐房需要上麦
            if (selected?.mode == 30) {
                val currentMember = DranoLorState.getCurrentRoom()?.getMemberById(fragment.mCurrentMember?.id)
                if (currentMember?.isInMic != true) {
                    ToastUtils.showText("切换音乐房需要先上麦哦~")
                    return
                }
            }
            // Mode 30 is refused while isCpPkIng is true or show_type is 12 or 14, each showing
            // the same toast.
            if (selected?.mode == 30) {
                if (DranoLorState.getCurrentRoom()?.isCpPkIng == true) {
                    ToastUtils.showText("PK中无法切换音乐房")
                    return
                }
                if (DranoLorState.getCurrentRoom()?.show_type == 12) {
                    ToastUtils.showText("PK中无法切换音乐房")
                    return
                }
                if (DranoLorState.getCurrentRoom()?.show_type == 14) {
                    ToastUtils.showText("PK中无法切换音乐房")
                    return
                }
            }
            // A null selection falls back to mode 20.
            fragment.mViewModel?.setRoomMode(fragment.mDranoLorManager?.currentRoom?.id, selected?.mode ?: 20)
        }
    }
}
