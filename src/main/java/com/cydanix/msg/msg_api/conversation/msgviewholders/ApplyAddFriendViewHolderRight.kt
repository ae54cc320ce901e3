/*
 * Renders the outgoing add-friend request card with the recipient's name, cut after six characters
 * plus an ellipsis, and hides the subtitle.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderApplyAddFriendRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class ApplyAddFriendViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderApplyAddFriendRightBinding? = MsgItemHolderApplyAddFriendRightBinding.bind(itemView)

    fun bindData(msg: MsgBeanImpl?, conversation: ConversationBean?) {

        var nickName = conversation?.user?.nick_name ?: ""
        if (nickName.length > 6) {
            nickName = nickName.substring(0, 6) + "..."
        }

        binding?.action?.text = "你已向$nickName\n发起加玩伴申请"
        // This is set on every bind, so a recycled holder never shows a subtitle.
        binding?.subtitle?.visibility = View.GONE
    }
}
