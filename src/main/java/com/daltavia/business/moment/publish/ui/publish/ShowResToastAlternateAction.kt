/*
 * Shows a toast from the resource id in AppResIdsStyles.alternateToastMessage on every call.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils
import app.moment.publish.AppResIdsStyles

object ShowResToastAlternateAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showResToast(AppResIdsStyles.alternateToastMessage)
    }
}
