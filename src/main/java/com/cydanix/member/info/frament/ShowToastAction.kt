/*
 * Shows a message as a toast and skips messages that isNullish rejects.
 */
package com.cydanix.member.info.frament

import app.common.util.isNullish
import app.common3.ToastUtils

/**
 * Toast 文本提示
 */
internal val ShowToastAction = { message: String? ->
    if (!message.isNullish()) {
        ToastUtils.showText(message)
    }
}
