package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils
import app.moment.publish.AppResIdsStyles

/**
 * Stateless singleton usable as a no-argument callback; shows the main toast resource.
 */
object ShowResToastAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showResToast(AppResIdsStyles.toastMessage)
    }
}
