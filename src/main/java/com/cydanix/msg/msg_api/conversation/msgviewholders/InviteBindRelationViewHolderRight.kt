/*
 * Renders the counterpart of the left-hand invitation card: it shows only the invite description,
 * or empty text when it is missing, and hides the subtitle, so this card offers no action.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteBindRelationRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class InviteBindRelationViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderInviteBindRelationRightBinding

    init {
        binding = MsgItemHolderInviteBindRelationRightBinding.bind(itemView)
    }

    fun bindData(msgBean: MsgBeanImpl?) {
        val inviteBindRelationMsg = msgBean?.inviteBindRelationMsg
        binding.actionText.text = inviteBindRelationMsg?.invite_desc ?: ""
        binding.subtitleText.visibility = View.GONE
    }
}
