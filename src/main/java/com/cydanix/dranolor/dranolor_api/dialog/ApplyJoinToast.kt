/*
 * Shows a toast only when the join request callback reports success.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common3.ToastUtils

internal object ApplyJoinToast : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            ToastUtils.show("已申请加入")
        }
    }

}
