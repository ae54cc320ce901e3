package com.daltavia.business.moment.publish.ui.publish

import common.ToastUtils
import app.moment.publish.AppResIdsStyles

/**
 * Shows the toast text held in AppResIdsStyles.toastMessage; takes no arguments.
 */
internal object ShowResToastAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showToast(AppResIdsStyles.toastMessage)
    }
}
