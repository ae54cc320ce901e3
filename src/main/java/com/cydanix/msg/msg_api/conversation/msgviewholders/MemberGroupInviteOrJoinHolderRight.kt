/*
 * Renders a sent invite or join card. It shows the card's content or, when that is null, a
 * fallback sentence built from the signed-in member's nickname, then updates the lock icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteOrJoinGroupRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.session.AuthSession

/*
* 发出邀请的信息
* */
class MemberGroupInviteOrJoinHolderRight(view: View) : BaseMsgViewHolder(view) {
    val rootView: View = view
    var binding: MsgItemHolderInviteOrJoinGroupRightBinding? = MsgItemHolderInviteOrJoinGroupRightBinding.bind(itemView)
    fun bindData(msg: MsgBeanImpl?, conv: ConversationBean?) {
        // The fallback text uses the current session's member, not the conversation's user.
        val myMember = AuthSession.store.member
        val groupInviteCardMsg = msg?.groupInviteCardMsg
        // Only event type "join" gets the join wording; any other value, including null, gets the
        // invite wording.
        if(groupInviteCardMsg?.event_type == "join"){
            val content = groupInviteCardMsg?.content?:"${myMember?.nickname}申请加入家族"
            binding?.subtitleText?.text = content
        }else {
            val content = groupInviteCardMsg?.content?:"${myMember?.nickname}邀请你加入家族"
            binding?.subtitleText?.text = content
        }

        updateLockView(msg)
    }

    fun updateLockView(msg: MsgBeanImpl?) {
        // Lock value 2 shows the icon; any other value hides it.
        val isLocked = msg?.lock == 2
        val lockView = binding?.rightIconView
        if(isLocked){
            lockView?.visibility=View.VISIBLE
        }else{
            lockView?.visibility=View.GONE
        }
    }
}
