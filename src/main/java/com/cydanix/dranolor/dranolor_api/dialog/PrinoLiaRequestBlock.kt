/*
 * Connects a Boolean callback to a gift-guard request. Success reports whether the gift wall has
 * any entries, and failure or API error report false.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.GiftGuardBean
import app.common.request.ResponseCallbacks

class PrinoLiaRequestBlock(private val callback: (state: Boolean) -> Unit) :
    Function1<ResponseCallbacks<GiftGuardBean>, Unit> {

    /**
     * invoke 方法用于处理异步请求的成功、失败和错误回调。
     *
     * @param call ResponseCallbacks<GiftGuardBean> 用于管理请求的回调。
     */
    override fun invoke(call: ResponseCallbacks<GiftGuardBean>) {
        call.apply {
            onSuccess(PrinoLiaSuccessHandler(callback = this@PrinoLiaRequestBlock.callback))
            // False is therefore ambiguous: it can mean an empty wall, a thrown failure or an API
            // error.
            onFailure(GiftGuardThrowableHandler(callback = this@PrinoLiaRequestBlock.callback))
            onError(GiftGuardApiErrorHandler(callback = this@PrinoLiaRequestBlock.callback))
        }
    }
}
