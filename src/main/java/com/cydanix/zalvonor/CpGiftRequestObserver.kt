/*
 * Turns a request's response into user feedback. Success shows a fixed toast. Code 50101 shows the
 * server error and builds a buy-rose dialog route. Any other failure code, or a thrown exception,
 * shows an error toast.
 */
package com.cydanix.zalvonor

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.router.config.Router
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CpGiftRequestObserver : Observer<ResponseBaseBean<Any>> {

    override fun onNext(bean: ResponseBaseBean<Any>) {
        if (bean.isSuccess) {
            ToastUtils.showToast("扩位置成功")
            return
        }
        // Only this code builds the route; from carries the same code and has_toast is set to
        // true.
        if (bean.code == 50101) {
            ToastUtils.showToast(bean.error)
            Router.buildRoute("/pay/buy_rose_dialog")
                .addParameter("from", "50101")
                .addParameter("has_toast", true)
                .build()
        } else {
            ToastUtils.showErrorToast(bean.error)
        }
    }

    override fun onError(throwable: Throwable) {
        val context = AppGlobals.appContext
        val message = ApiErrorHandler.getExceptionMessage(context, throwable)
        ToastUtils.showErrorToast(message)
    }

    override fun onComplete() {}

    override fun onSubscribe(disposable: Disposable) {}
}
