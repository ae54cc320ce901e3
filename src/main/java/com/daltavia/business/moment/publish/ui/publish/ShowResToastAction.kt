/*
 * Shows a toast with the fixed message resource from AppResIdsStyles when invoked.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common3.ToastUtils
import app.moment.publish.AppResIdsStyles

internal object ShowResToastAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showResToast(AppResIdsStyles.toastMessage)
    }
}
