/*
 * Renders an incoming add-friend request card in a chat list and passes the accept tap to a
 * callback supplied by the caller. bindData writes the requester's truncated name into the header.
 * It then picks one of three button states from the message status. setOnAcceptClickListener only
 * stores the callback, and the click handler reads that field when tapped, so the callback may be
 * set before or after bindData.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.common3.ToastUtils
import com.cydanix.msg.msg_api.databinding.MsgItemHolderApplyAddFriendLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ApplyAddFriendViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    private var onAcceptClick: ((MsgBeanImpl?) -> Unit)? = null
    var binding: MsgItemHolderApplyAddFriendLeftBinding? =
        MsgItemHolderApplyAddFriendLeftBinding.bind(itemView)

    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        var nickName = conversation?.user?.nick_name ?: ""

        // Names longer than six characters keep their first six characters plus an ellipsis, so an
        // eight-character name shows as six characters followed by "...".
        if (nickName.length > 6) {
            nickName = nickName.substring(0, 6) + "..."
        }
        binding?.timeText?.text = "$nickName\n申请和你成为玩伴"

        // A null message or status counts as 0. Every branch sets the text, alpha, clickability
        // and listener, because a recycled holder keeps the previous row's values.
        when (msg?.applyAddFriendMsg?.status ?: 0) {
            0 -> {
                binding?.contentText?.text = "同意"
                binding?.contentText?.alpha = 1f
                binding?.contentText?.isClickable = true
                binding?.contentText?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        val expireAt = msg?.applyAddFriendMsg?.expire_at ?: 0L
                        // expire_at is compared with the current time in seconds, and a value of 0
                        // or less skips the check. With expire_at at 1000, a tap at second 1001
                        // shows only the toast.
                        if (expireAt > 0) {
                            val currentTime = System.currentTimeMillis() / 1000
                            if (currentTime > expireAt) {
                                ToastUtils.showToast("该邀请已过期")
                                return  // 中断逻辑，不执行 onAcceptClick
                            }
                        }
                        onAcceptClick?.invoke(msg)
                    }
                })
            }
            1 -> {
                binding?.contentText?.text = "已同意"
                binding?.contentText?.alpha = 0.5f
                binding?.contentText?.isClickable = false
                binding?.contentText?.setOnClickListener(null)
            }
            else -> {
                binding?.contentText?.text = "已过期"
                binding?.contentText?.alpha = 0.5f
                binding?.contentText?.isClickable = false
                binding?.contentText?.setOnClickListener(null)
            }
        }
    }

    fun setOnAcceptClickListener(listener: ((MsgBeanImpl?) -> Unit)?) {
        onAcceptClick = listener
    }
}
