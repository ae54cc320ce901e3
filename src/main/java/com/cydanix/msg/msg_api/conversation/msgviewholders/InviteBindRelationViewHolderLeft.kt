/*
 * Renders an incoming relation-binding invitation: the invite description, a call-to-action whose
 * wording depends on relation_type, and a tap handler that rejects expired invitations before
 * passing the message on. clickListener must be assigned by the owner for taps to do anything.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteBindRelationLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common3.ToastUtils

class InviteBindRelationViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderInviteBindRelationLeftBinding

    init {
        binding = MsgItemHolderInviteBindRelationLeftBinding.bind(itemView)
    }

    /**
     * Receives the whole bean, possibly null, and is called only when the invitation has not
     * expired.
     */
    var clickListener: ((MsgBeanImpl?) -> Unit)? = null

    fun bindData(msgBean: MsgBeanImpl?) {
        val inviteBindRelationMsg = msgBean?.inviteBindRelationMsg
        binding.actionText.text = inviteBindRelationMsg?.invite_desc ?: ""
        // relation_type 1 gets the CP wording, and every other value, including null, falls back
        // to the other label.
        binding.subtitleText.text =
            if (inviteBindRelationMsg?.relation_type == 1) "立即成为CP" else "立即成为密友"
        binding.subtitleText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // expire_at is in seconds; 0 means the invitation never expires
                val expireTime = inviteBindRelationMsg?.expire_at?:0L
                if (expireTime > 0 && System.currentTimeMillis()/1000 > expireTime) {
                    ToastUtils.showToast("该邀请已过期")
                    return
                }
                clickListener?.invoke(msgBean)
            }
        })
    }
}
