/*
 * Toasts a fixed message asking the user to pick a longer video.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils

object ShowTooShortToastAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showToast("视频太短，请重新选择视频")
    }
}
