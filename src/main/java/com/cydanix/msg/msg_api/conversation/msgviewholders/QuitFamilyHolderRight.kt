/*
 * Shows the sender's own quit-family request card as read-only. The title and view text are copied
 * into the row, and the card's status picks the label in actionText. No clicks are handled.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderQuitFamilyRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class QuitFamilyHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemHolderQuitFamilyRightBinding? = null

    init {
        binding = MsgItemHolderQuitFamilyRightBinding.bind(itemView)
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(impl: MsgBeanImpl?, bean: ConversationBean?,) {
        val quitFamilyCard = impl?.quitFamilyMsg
        binding?.timeText?.text = quitFamilyCard?.title

        binding?.statusText?.text = quitFamilyCard?.view

        // "3" shows agreed and "4" shows rejected. Any other value, including a null card or
        // status, shows the pending label; for example, status "5" gives 申请中.
        when (quitFamilyCard?.status) {
            "3" -> {
                binding?.actionText?.text = "已同意"
            }

            "4" -> {
                binding?.actionText?.text = "已拒绝"
            }

            else -> {
                binding?.actionText?.text = "申请中"
            }
        }
    }
}
