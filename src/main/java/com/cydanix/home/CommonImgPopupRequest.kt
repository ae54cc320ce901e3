/*
 * Passes CommonImgPopupResponseHandler to the given callbacks' onSuccess, and that handler decides
 * whether the image popup appears.
 */
package com.cydanix.home

import com.cydanix.startup.bean.CommonImgDialogInfo
import app.common.request.ResponseCallbacks

/*
 * 通用图片弹窗请求
 */
object CommonImgPopupRequest : (ResponseCallbacks<CommonImgDialogInfo>) -> Unit {
    override fun invoke(callbacks: ResponseCallbacks<CommonImgDialogInfo>) {
        callbacks.onSuccess(CommonImgPopupResponseHandler)
    }
}
