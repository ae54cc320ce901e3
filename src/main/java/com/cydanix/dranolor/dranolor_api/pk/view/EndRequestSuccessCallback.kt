/*
 * Shows a toast when an end request reports success; a failed result shows nothing.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import app.common3.ToastUtils

/**
 * 结束请求成功回调
 */
object EndRequestSuccessCallback : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, result: Any?) {
        if (success) {
            ToastUtils.showToast("请求结束成功")
        }
    }
}
