/*
 * Toasts on success only; the second callback argument is ignored entirely.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common3.ToastUtils

internal object InviteSuccessToast : (Boolean, Any?) -> Unit {

    override fun invoke(p1: Boolean, p2: Any?) {
        if (p1) {
            ToastUtils.show("邀请成功")
        }
    }

}
