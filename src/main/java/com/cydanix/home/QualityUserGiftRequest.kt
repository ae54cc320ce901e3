/*
 * Passes QualityUserGiftResponseHandler to the given callbacks' onSuccess, and that handler
 * decides whether the gift dialog appears.
 */
package com.cydanix.home

import com.cydanix.dialog.QualityUserGiftInfo
import app.common.request.ResponseCallbacks

/*
 * 优质用户礼物请求
 */
object QualityUserGiftRequest : (ResponseCallbacks<QualityUserGiftInfo>) -> Unit {
    override fun invoke(callbacks: ResponseCallbacks<QualityUserGiftInfo>) {
        callbacks.onSuccess(QualityUserGiftResponseHandler)
    }
}
