/*
 * Renders a received intimacy invitation card whose image is chosen from relation_type and
 * is_one_day_cp. Tapping the image asks ChatApi for the invitation's current state on the io
 * scheduler. ApplyResultObserver then either opens the apply screen for the record or shows a
 * toast for an already settled or failed request.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteIntimacyFriendLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.api.ResponseBaseBean
import icons.InviteIcons
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import io.reactivex.schedulers.Schedulers
import app.common3.ToastUtils
import app.router.config.Router
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class InviteIntimacyFriendViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderInviteIntimacyFriendLeftBinding
    private var rootView: View = view

    init {
        binding = MsgItemHolderInviteIntimacyFriendLeftBinding.bind(itemView)
    }

    fun bindData(msgBean: MsgBeanImpl?) {
        val inviteIntimacyFriendMsg = msgBean?.inviteIntimacyFriendMsg
        val relationType = inviteIntimacyFriendMsg?.relation_type
        // Type 1 is split by is_one_day_cp. Types 2 to 4 have fixed icons. Any other value,
        // including null, passes resource 0.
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
            // The label is worked out at tap time from the captured relationType and is used only
            // in the success toast. Unknown types give an empty label.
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

    /**
     * recordId may be null and is passed to the request unchanged. subscribeOn moves the call onto
     * the io scheduler.
     */
    private fun requestIntimacy(recordId: Int?, type: String) {
        RetrofitProvider.getInstanceForClass(ChatApi::class.java)
            .getIntimacyInvitationState(recordId)
            .subscribeOn(Schedulers.io())
            .subscribe(ApplyResultObserver(recordId, type))
    }

    /**
     * Turns the server's state code into an action. recordId is kept only for the route opened in
     * case 0.
     */
    class ApplyResultObserver(
        private val recordId: Int?,
        private val type: String,
    ) : Observer<ResponseBaseBean<Int>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(result: ResponseBaseBean<Int>) {
            if (result.isSuccess) {
                // 0 means the invitation is still open, so the apply screen opens with jump_id set
                // to the record and is_jump_receive set to true. 1 reports the relation already
                // formed, and 2 reports that it was ignored. Any other code, or null data, does
                // nothing.
                when (result.data) {
                    0 -> {
                        Router.buildRoute("/moment/ui/fragment/apply").addParameter("jump_id", recordId).addParameter("is_jump_receive", true).build()
                    }
                    1 -> ToastUtils.showToast("你们已成为$type")
                    2 -> ToastUtils.showToast("已忽略")
                }
            } else {
                ToastUtils.showToast(result.error)
            }
        }

        /**
         * Any throwable, not only a network fault, shows this same fixed message.
         */
        override fun onError(e: Throwable) {
            ToastUtils.showToast("网络错误")
        }

        override fun onComplete() {
        }
    }
}
