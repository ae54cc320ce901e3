/*
 * Handles the follow reply for ApplyFollowEventClickListener. Unlike FollowObserver, on success it
 * ignores the returned data: it hides the view, sets follow type 3 on both the member and the
 * message, and then posts a FollowSuccessEvent on the event bus. A failed response shows its error
 * text if there is one, and a thrown error shows the message from ApiErrorHandler.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import event.FollowSuccessEvent
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ResponseBaseBean

internal class FollowSuccessObserver(private val view: View?,
    private val bean: PublicLiveChatMsgBean?
) : Observer<ResponseBaseBean<Int>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBaseBean<Int>) {
        if (t.isSuccess) {
            view?.visibility = View.GONE
            val member = bean?.member
            member?.follow_type = 3
            bean?.followType = 3
            EventBusProxy.post(FollowSuccessEvent())
        } else {
            if (t.error != null) {
                ToastUtils.showErrorToast(t.error)
            }
        }
    }

    override fun onError(e: Throwable) {
        ToastUtils.showErrorToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, e))
    }

    override fun onComplete() {}

}
