/*
 * Renders an incoming group invite or join-request card. bindInvite sets the name line from the
 * card, then swaps the action area for a status header once accept_type records an answer. It also
 * wires the two tap targets to listener and finishes with bindLockState. The binding is created
 * once in init and reused by every bind call.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteOrJoinGroupLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MemberGroupInviteOrJoinHolderLeft(view: View) : BaseMsgViewHolder(view) {

    interface InviteActionListener {
        fun onReject(inviteId: String?, msgId: String?)
        fun onAccept(inviteId: String?, msgId: String?)
    }

    var binding: MsgItemHolderInviteOrJoinGroupLeftBinding? = null
    var listener: InviteActionListener? = null

    var rootView: View = view

    init {
        binding = MsgItemHolderInviteOrJoinGroupLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindInvite(msgImpl: MsgBeanImpl?, conversation: ConversationBean?) {
        val user = conversation?.user
        val groupInviteCardMsg = msgImpl?.groupInviteCardMsg
        // A join event reads as a request from the conversation user, and any other or missing
        // event type reads as an invitation. Server content, when present, wins over the built
        // text.
        if (groupInviteCardMsg?.event_type == "join") {
            val name = groupInviteCardMsg.content ?: (user?.nick_name + "申请加入家族")
            binding?.nameText?.text = name
        } else {
            val name = groupInviteCardMsg?.content ?: (user?.nick_name + "邀请你加入家族")
            binding?.nameText?.text = name
        }
        // Reset to the action layout first, so rebinding a pending card after an answered one does
        // not keep the header.
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.headerLayout?.visibility = View.GONE
        // An accept_type of "1" hides contentLayout, shows headerLayout and sets the agreed label;
        // "2" does the same with the rejected label, and any other value keeps the defaults.
        if (groupInviteCardMsg?.accept_type == "1") {
            binding?.contentLayout?.visibility = View.GONE
            binding?.headerLayout?.visibility = View.VISIBLE
            binding?.timeText?.text = "已同意"
        } else if (groupInviteCardMsg?.accept_type == "2") {
            binding?.contentLayout?.visibility = View.GONE
            binding?.headerLayout?.visibility = View.VISIBLE
            binding?.timeText?.text = "已拒绝"
        }
        // listener is read at tap time, so it may be assigned after binding; taps with no listener
        // do nothing.
        binding?.subtitleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onReject(groupInviteCardMsg?.event_type, user?.id)
            }
        })
        binding?.messageText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAccept(groupInviteCardMsg?.event_type, user?.id)
            }
        })

        bindLockState(msgImpl)
    }


    /**
     * A null message or any lock value other than 2 hides the icon.
     */
    fun bindLockState(msgImpl: MsgBeanImpl?) {
        if (msgImpl?.lock == 2) {
            binding?.rightIconView?.visibility = View.VISIBLE
        } else {
            binding?.rightIconView?.visibility = View.GONE
        }
    }
}
