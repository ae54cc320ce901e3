/*
 * Connects one data callback to all three outcomes of a gift-guard request. Success forwards the
 * bean, and failure and API error both forward null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import app.common.request.ResponseCallbacks

class GiftGuardRequestBlock(private val callback: (data: GiftGuardBean?) -> Unit) :
    Function1<ResponseCallbacks<GiftGuardBean>, Unit> {

    /**
     * invoke 方法用于处理异步请求的成功、失败和错误回调。
     *
     * @param call ResponseCallbacks<GiftGuardBean> 用于管理请求的回调。
     */
    override fun invoke(call: ResponseCallbacks<GiftGuardBean>) {
        call.apply {
            onSuccess(GiftGuardSuccessHandler(callback = this@GiftGuardRequestBlock.callback))
            onFailure(GiftGuardFailureHandler(callback = this@GiftGuardRequestBlock.callback))
            // Because of this, a null at the callback can mean an empty success or a failed
            // request.
            onError(GiftGuardResultErrorHandler(callback = this@GiftGuardRequestBlock.callback))
        }
    }
}
