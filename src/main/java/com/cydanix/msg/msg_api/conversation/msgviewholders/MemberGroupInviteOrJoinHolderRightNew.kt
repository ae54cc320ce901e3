/*
 * Renders the newer sent invite card. The subtitle is set straight from the card's content with no
 * fallback text, then the lock icon is shown only for lock value 2.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteOrJoinGroupRightNewBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/* 邀请的信息 列表右边*/
class MemberGroupInviteOrJoinHolderRightNew(view: View) : BaseMsgViewHolder(view) {
    val rootView: View = view
    var binding: MsgItemHolderInviteOrJoinGroupRightNewBinding? = MsgItemHolderInviteOrJoinGroupRightNewBinding.bind(itemView)
    fun bindData(msg: MsgBeanImpl?, conv: ConversationBean?) {

        val groupInviteCardMsg = msg?.groupInviteCardMsg
        // A null card or null content sets null text, so the subtitle shows empty instead of the
        // previous bind's text.
        binding?.subtitleText?.text = groupInviteCardMsg?.content

        updateLockView(msg)
    }

    fun updateLockView(msg: MsgBeanImpl?) {
        val isLocked = msg?.lock == 2
        val lockView = binding?.rightIconView
        if(isLocked){
            lockView?.visibility=View.VISIBLE
        }else{
            lockView?.visibility=View.GONE
        }
    }
}
