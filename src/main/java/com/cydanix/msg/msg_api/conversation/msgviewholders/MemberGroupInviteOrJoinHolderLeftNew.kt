/*
 * Renders a received invite or join card. bindData fills the subtitle, picks the action label's
 * state from accept_type and showTime, and attaches a click handler that passes the card's event
 * type and the conversation user's ids to the listener given through setListener. The handler
 * reads the listener field only when clicked, so setListener may come before or after bindData.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.common.util.isNullish
import app.msg.cpspace.Type08Ids
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteOrJoinGroupLeftNewBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.GroupInviteCard
import com.daltavia.core.common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**接收到的邀请、申请加入的消息气泡**/
class MemberGroupInviteOrJoinHolderLeftNew(view: View) : BaseMsgViewHolder(view) {
    private var listener:GroupInviteClickListener? = null
    val rootView: View = view
    var binding: MsgItemHolderInviteOrJoinGroupLeftNewBinding? = MsgItemHolderInviteOrJoinGroupLeftNewBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, conv: ConversationBean?, showTime: Boolean = false) {
        // The ids passed on click come from the conversation's user, not from the card.
        val member: MessageMemberBean? = conv?.user
        val groupInviteCardMsg: GroupInviteCard? = msg?.groupInviteCardMsg

        binding?.subtitleText?.text = groupInviteCardMsg?.content
        val acceptType = groupInviteCardMsg?.accept_type
        // Accept type "1" always shows the claimed label with the divider, whatever showTime is.
        if (acceptType == "1") {
            binding?.timeText?.setBackgroundResource(Type08Ids.id08_14)
            binding?.timeText?.text = "已领取"
            binding?.leftIconView?.setImageResource(Type08Ids.id08_15)
            binding?.dividerView?.visibility = View.VISIBLE
        } else {
            // The claimable label needs both showTime and an accept type that is nullish or "0";
            // for example, accept type "0" with showTime false falls to the expired branch.
            if (showTime && (acceptType.isNullish() || acceptType == "0")) {//可领取
                binding?.timeText?.setBackgroundResource(Type08Ids.id08_14)
                binding?.timeText?.text = "领取"
                binding?.leftIconView?.setImageResource(Type08Ids.id08_15)
                binding?.dividerView?.visibility = View.GONE
            } else {//已失效
                // Passing 0 clears the background that an earlier bind may have set.
                binding?.timeText?.setBackgroundResource(0)
                binding?.timeText?.text = "已失效"
                binding?.leftIconView?.setImageResource(Type08Ids.id08_13)
                binding?.dividerView?.visibility = View.GONE
            }
        }

        // A new handler replaces the old one on every bind, so it holds this bind's card and
        // member.
        binding?.timeText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Clicks on cards whose accept type is "1" or "2" do nothing; any other value,
                // including null, reaches the listener.
                if (groupInviteCardMsg?.accept_type == "1" || groupInviteCardMsg?.accept_type == "2") return
                listener?.onInviteClick(binding?.leftIconView, groupInviteCardMsg?.event_type, member?.id, member?.member_id.toString())
            }
        })

        updateLockView(msg)
    }


    fun updateLockView(msg: MsgBeanImpl?) {
        // Only lock value 2 shows the icon; a null message or any other value hides it. Both
        // branches set visibility, so an earlier bind's state never carries over.
        val isLocked = msg?.lock == 2
        val lockView = binding?.rightIconView
        if(isLocked){
            lockView?.visibility=View.VISIBLE
        }else{
            lockView?.visibility=View.GONE
        }
    }

    interface GroupInviteClickListener{
        fun onInviteClick(target:View?,eventType:String?,working_group_member_id:String?, joinId: String)
    }

    fun setListener(listener: GroupInviteClickListener){
        this.listener = listener
    }
}
