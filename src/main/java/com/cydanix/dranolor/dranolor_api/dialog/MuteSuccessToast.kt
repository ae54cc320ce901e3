/*
 * Toasts the mute message only on success, ignoring the second argument.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common3.ToastUtils

internal object MuteSuccessToast : (Boolean, Any?) -> Unit {

    override fun invoke(p1: Boolean, p2: Any?) {
        if (p1) {
            ToastUtils.show("禁麦成功")
        }
    }

}
