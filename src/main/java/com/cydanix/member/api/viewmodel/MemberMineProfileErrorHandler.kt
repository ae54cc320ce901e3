package com.cydanix.member.api.viewmodel

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals

internal object MemberMineProfileErrorHandler : (Throwable) -> Unit {
    /**
     * onFailure for loadMemberProfile; the stored member is left unchanged.
     */
    override fun invoke(th: Throwable) {
        th.printStackTrace()
        ApiErrorHandler.showExceptionToast(AppGlobals.appContext, th)
    }
}
