/*
 * Shows the given string as a toast through ToastUtils, skipping it whenever isNullish is true.
 */
package com.cydanix.member.info.frament

import app.common.util.isNullish
import app.common3.ToastUtils

/**
 * 显示非空Toast
 */
private object ShowNonBlankToast : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (!p1.isNullish()) {
            ToastUtils.showText(p1)
        }
    }
}
