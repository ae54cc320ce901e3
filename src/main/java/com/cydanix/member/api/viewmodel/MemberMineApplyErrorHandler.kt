package com.cydanix.member.api.viewmodel

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals

/**
 * 打印异常并弹出错误提示。
 */
internal object MemberMineApplyErrorHandler : (Throwable) -> Unit {
    /**
     * Used as onFailure for loadApplyUnRead; the trace goes to stderr first.
     */
    override fun invoke(th: Throwable) {
        th.printStackTrace()
        ApiErrorHandler.showExceptionToast(AppGlobals.appContext, th)
    }
}
