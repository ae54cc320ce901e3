package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import app.common.request.ResponseCallbacks

/**
 * FamilyRequestBlock 是一个实现了 Function1 接口的类，用于处理家族相关的请求逻辑，
 * 并在请求成功、失败或出错时调用对应的回调方法。
 *
 */
class FamilyRequestBlock(private val callback: (state: Boolean, accumulated_tick_time: Int?) -> Unit) :
    Function1<ResponseCallbacks<HistoryFamilyData>, Unit> {

    /**
     * invoke 方法：为请求设置对应的回调。
     *
     * @param callback 接受请求回调的对象，用于设置请求的成功、失败或出错处理逻辑
     */
    override fun invoke(callback: ResponseCallbacks<HistoryFamilyData>) {
        // 设置请求成功时的回调，传递 FamilyAuthSuccessHandler 对象
        callback.onSuccess(FamilyAuthSuccessHandler(callback = this.callback))
        // 设置 API 错误时的回调，传递一个默认的失败回调
        callback.onError(SelvoFenErrorHandler(callback = this.callback))
        // 设置请求失败时的回调，传递一个默认的失败回调
        callback.onFailure(FamilyThrowableHandler(callback = this.callback))
    }
}
