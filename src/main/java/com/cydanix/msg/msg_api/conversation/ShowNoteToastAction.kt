/*
 * Shows a "note saved" toast on success; false gives no feedback.
 */
package com.cydanix.msg.msg_api.conversation

import app.common3.ToastUtils

object ShowNoteToastAction : (Boolean) -> Unit {
    
    override fun invoke(p1: Boolean) {
        showNoteSaved(p1)
    }
    
    private fun showNoteSaved(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showToast("设置备注成功")
        }
    }
}
