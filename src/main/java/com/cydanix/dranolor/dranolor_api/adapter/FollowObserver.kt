/*
 * Handles the reply to the follow request started by ApplyFollowClickListener. On success it hides
 * the given view and stores the returned follow type on the message's member. A failed response
 * shows its error text only when one is present. A thrown error shows the message from
 * ApiErrorHandler. Subscription and completion are ignored, so the disposable is never kept.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ResponseBaseBean

internal class FollowObserver(private val view: View?,
    private val bean: PublicLiveChatMsgBean?
) : Observer<ResponseBaseBean<Int>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBaseBean<Int>) {
        if (t.isSuccess) {
            view?.visibility = View.GONE
            val member = bean?.member
            // A success with null data stores 0 as the follow type.
            member?.follow_type = t.data ?: 0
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
