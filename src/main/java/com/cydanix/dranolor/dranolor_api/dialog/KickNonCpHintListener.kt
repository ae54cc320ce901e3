/*
 * Configures a ButtonDialogApi that asks whether to remove everyone except the CP from the room.
 * Confirm runs ClearRoomAction, which calls clearRoom on the held dialog, and cancel runs
 * NoOpAction.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.uikit.component.ButtonDialogApi

class KickNonCpHintListener(private val dialog: PublicLiveTopMenuDialog) :
    (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.apply {
            setMessage("是否一键把房间内除了CP以外的人请出房间？")
            setPositiveButton(
                "确定",
                ClearRoomAction(dialog)
            )
            setNegativeButton(
                "取消",
                NoOpAction
            )
        }
    }
}
