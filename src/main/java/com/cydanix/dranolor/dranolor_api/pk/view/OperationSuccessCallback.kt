/*
 * Shows a generic success toast when an operation reports success; a failed result shows nothing.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import app.common3.ToastUtils

/**
 * 操作成功回调
 */
object OperationSuccessCallback : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, result: Any?) {
        if (success) {
            ToastUtils.showToast("操作成功")
        }
    }
}
