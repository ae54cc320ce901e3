package com.cydanix.member.api.viewmodel

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals

internal object MemberMineGiftRoseErrorHandler : (Throwable) -> Unit {
    /**
     * onFailure for loadGiftRose: log the stack trace, then show a toast.
     */
    override fun invoke(th: Throwable) {
        th.printStackTrace()
        ApiErrorHandler.showExceptionToast(AppGlobals.appContext, th)
    }
}
