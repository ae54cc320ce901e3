/*
 * Configures a ButtonDialogApi to confirm closing the room. Its confirm button runs
 * CloseRoomAction on the held top-menu dialog, and cancel runs NoopAction.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.uikit.component.ButtonDialogApi

class CloseRoomHintListener(private val dialog: PublicLiveTopMenuDialog) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.apply {
            setMessage("确定关闭房间？关闭房间将房间内所有人踢出房间。")
            setPositiveButton("确定", CloseRoomAction(dialog))
            setNegativeButton("取消", NoopAction)
        }
    }
}
