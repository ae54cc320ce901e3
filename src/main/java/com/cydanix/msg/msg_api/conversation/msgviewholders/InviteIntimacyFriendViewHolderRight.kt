/*
 * Renders the right-hand intimacy invitation card using the same image choice and tap-time state
 * lookup as the left-hand holder. The result is only ever reported as a toast. ReplyResultObserver
 * shows a not-yet-agreed message for state 0, the "became $type" message for 1 and a declined
 * message for 2. No record id is kept and no screen is opened.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteIntimacyFriendRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ResponseBaseBean
import icons.InviteIcons
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import io.reactivex.schedulers.Schedulers
import app.common3.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class InviteIntimacyFriendViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderInviteIntimacyFriendRightBinding
    private var rootView: View = view

    init {
        binding = MsgItemHolderInviteIntimacyFriendRightBinding.bind(itemView)
    }

    fun bindData(msgBean: MsgBeanImpl?) {
        val inviteIntimacyFriendMsg = msgBean?.inviteIntimacyFriendMsg
        val relationType = inviteIntimacyFriendMsg?.relation_type
        // This is the same mapping as the left holder. Type 1 with is_one_day_cp true picks the
        // one-day icon, and null or unknown types pass 0.
        val imgRes = when (relationType) {
            1 -> {
                if (inviteIntimacyFriendMsg?.is_one_day_cp == true) InviteIcons.oneDayCpInvite else InviteIcons.cpInvite
            }
            2 -> InviteIcons.zenraRioInvite
            3 -> InviteIcons.buddyInvite
            4 -> InviteIcons.confidantInvite
            else -> 0
        }
        binding.imageView.setImageResource(imgRes)
        binding.imageView.setOnClickListener(View.OnClickListener {
            // Example: relation_type 3 gives the label that state 1 places in the toast, while a
            // null type leaves the label empty.
            val type = when (relationType) {
                1 -> "CP"
                2 -> "密友"
                3 -> "铁铁"
                4 -> "知己"
                else -> ""

            }
            requestIntimacy(inviteIntimacyFriendMsg?.record_id, type)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }

    private fun requestIntimacy(recordId: Int?, type: String) {
        RetrofitProvider.getInstanceForClass(ChatApi::class.java)
            .getIntimacyInvitationState(recordId)
            .subscribeOn(Schedulers.io())
            .subscribe(ReplyResultObserver(type))
    }

    /**
     * This observer needs only the label, because every outcome ends in a toast.
     */
    class ReplyResultObserver(
        private val type: String,
    ) : Observer<ResponseBaseBean<Int>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(result: ResponseBaseBean<Int>) {
            if (result.isSuccess) {
                // Codes other than 0, 1 and 2, and a null data field, show nothing.
                when (result.data) {
                    0 -> {
                        ToastUtils.showToast("对方暂未同意")
                    }
                    1 -> ToastUtils.showToast("你们已成为$type")
                    2 -> ToastUtils.showToast("对方未同意")

                }
            } else {
                // A failed response shows the server's error text, while a thrown error goes to
                // onError and shows a fixed message.
                ToastUtils.showToast(result.error)
            }
        }

        override fun onError(e: Throwable) {
            ToastUtils.showToast("网络错误")
        }

        override fun onComplete() {
        }
    }
}
