/*
 * Callback that toasts an invite-success message only when success is true; result is never read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common3.ToastUtils

internal object InviteResultHandler : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, result: Any?) {
        if (success) {
            ToastUtils.showMessage("邀请成功")
        }
    }
}
