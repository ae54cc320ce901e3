/*
 * Fills a DialogActions with a low-storage warning title, tip and button text. Unlike the emulator
 * builders, it sets no listener, loading state or cancelable flag.
 */
package com.cydanix.home

import com.daltavia.core.uikit.component.DialogActions

object LowStorageDialogBuilder : (DialogActions) -> Unit {
    override fun invoke(p1: DialogActions) {
        buildLowStorageDialog(p1)
    }

    private fun buildLowStorageDialog(showCommonDialog: DialogActions) {
        showCommonDialog.setTitle("磁盘空间不足提醒")
        showCommonDialog.setTip("您的手机内部存储空间已严重不足，为保证正常使用此App的功能，请及时清理您的手机存储空间")
        showCommonDialog.setButtonText("确定")
    }
}
