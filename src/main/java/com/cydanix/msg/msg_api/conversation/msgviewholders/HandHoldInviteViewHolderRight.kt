/*
 * Renders an outgoing hand-hold invitation bubble, and on tap asks the server for the invitation's
 * current state before acting. bindData sets the text and attaches a debounced click listener that
 * passes the record id to requestApply. requestApply calls getHandHoldState and hands the reply,
 * on the main thread, to ApplyStatusObserver. The observer keeps the record id so that a pending
 * invitation can open the apply screen; a decided one only shows a toast.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import app.router.config.Router
import com.cydanix.msg.msg_api.conversation.model.ApplyStatusWrapper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHandHoldInviteRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HandHoldInviteViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    private var binding = MsgItemHolderHandHoldInviteRightBinding.bind(itemView)

    fun bindData(msg: MsgBeanImpl?) {

        val handHoldMsg = msg?.handHoldInviteMsg
        binding?.apply {
            // The text is written only when content is non-empty; for null or empty content the
            // view keeps whatever text it already had.
            if (!handHoldMsg?.content.isNullOrEmpty()) {
                secondaryText.text = handHoldMsg?.content
            }

            frameLayout.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // A null message or record id gives null here, and that null is passed on to
                    // the state request.
                    requestApply(handHoldMsg?.record_id?.toInt())
                }
            })
        }
    }

    /**
     * 查询牵手申请状态，apply_status：0未操作，1为同意，2为拒绝
     */
    private fun requestApply(recordId: Int?) {
        val chatApi = RetrofitProvider.instance.getInstanceForClass(ChatApi::class.java)
        // observeOn moves delivery to the main thread because onNext shows toasts and opens a
        // route.
        chatApi.getHandHoldState(recordId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApplyStatusObserver(recordId))
    }

    private class ApplyStatusObserver(private val recordId: Int?) :
        Observer<ResponseBaseBean<ApplyStatusWrapper>> {

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: ResponseBaseBean<ApplyStatusWrapper>) {
            if (t.isSuccess) {
                val applyStatus = t.data?.apply_status
                // Any apply_status other than 0, 1 or 2, including null, falls through with no
                // action.
                when (applyStatus) {
                    0 -> {
                        // Status 0 opens the apply route with the record id captured at
                        // subscription as jump_id and is_jump_receive set to true.
                        Router.buildRoute("/moment/ui/fragment/apply")
                            .addParameter("jump_id", recordId)
                            .addParameter("is_jump_receive", true)
                            .build()
                    }
                    1 -> {
                        ToastUtils.showToast("已同意牵手")
                    }
                    2 -> {
                        ToastUtils.showToast("已拒绝")
                    }
                }
            } else {
                // A response that is not a success shows the server's error text; transport
                // failures reach onError instead.
                ToastUtils.showToast(t.error)
            }
        }

        override fun onError(e: Throwable) {
            ToastUtils.showToast("网络错误")
        }

        override fun onComplete() {
        }
    }

}
