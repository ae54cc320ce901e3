/*
 * Shows a received hand-hold invitation and, on tap, asks the server for its current apply status
 * before acting. bindData sets the subtitle and the click handler. fetchApplyStatus calls
 * ChatApi.getHandHoldState, takes the result on the main thread, and either opens the apply page
 * or shows a toast.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import app.router.config.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import com.cydanix.msg.msg_api.conversation.model.ApplyStatusWrapper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHandHoldInviteLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class HandHoldInviteViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderHandHoldInviteLeftBinding? = null

    init {
        binding = MsgItemHolderHandHoldInviteLeftBinding.bind(itemView)
    }

    fun bindData(msg: MsgBeanImpl?) {
        val handHoldInviteCard = msg?.handHoldInviteMsg
        binding?.apply {
            // Null or empty content leaves the subtitle with whatever text it already holds.
            handHoldInviteCard?.content?.takeIf { it.isNotEmpty() }?.let {
                subtitleText.text = it
            }
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // record_id is converted with toInt. When the card or its id is null, null is
                    // passed on to the request.
                    fetchApplyStatus(handHoldInviteCard?.record_id?.toInt())
                }
            })
        }


    }

    private fun fetchApplyStatus(recordId: Int?) {
        // Results are observed on the Android main thread, so the toasts and the routing run on
        // the UI thread.
        RetrofitProvider.getInstanceForClass(ChatApi::class.java).getHandHoldState(recordId)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseBaseBean<ApplyStatusWrapper>> {
                override fun onNext(result: ResponseBaseBean<ApplyStatusWrapper>) {
                    // An unsuccessful response shows the server's error text and skips the status
                    // branching.
                    if (result.isSuccess) {
                        val status = result.data?.apply_status
                        // Only statuses 0, 1 and 2 are handled. A null or any other value gives no
                        // feedback.
                        when (status) {
                            0 -> {
                                // 处理申请状态为 0 的情况：跳转到牵手申请页
                                Router.buildRoute("/moment/ui/fragment/apply")
                                    .addParameter("jump_id", recordId)
                                    .addParameter("is_jump_receive", true)
                                    .jump()

                            }
                            1 -> {
                                ToastUtils.showToast("已同意牵手")
                            }
                            2 -> {
                                ToastUtils.showToast("已拒绝")
                            }
                        }
                    }else{
                        ToastUtils.showToast(result.error)
                    }
                }

                override fun onComplete() {
                }

                // Transport failures arrive here and show a fixed message. onComplete and
                // onSubscribe do nothing.
                override fun onError(e: Throwable) {
                    // 处理网络错误等
                    ToastUtils.showToast("网络错误")
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }


}
