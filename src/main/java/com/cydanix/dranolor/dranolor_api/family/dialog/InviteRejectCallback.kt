/*
 * Callback for a rejected invite that closes the dialog and shows a toast chosen by success.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import app.common3.ToastUtils

class InviteRejectCallback(private val dialog: FamilyInviteDialog) :
    Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, result: Any?) {
        dialog.dismissAllowingStateLoss()
        ToastUtils.showText(if (success) "处理成功" else "处理失败")
    }
}
