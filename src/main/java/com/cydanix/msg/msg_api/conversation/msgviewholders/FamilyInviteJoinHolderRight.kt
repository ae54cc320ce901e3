/*
 * Renders an outgoing family-invitation card. bindData builds the text from the logged-in member's
 * nickname and the card's theme, sets a status label and toggles the lock badge. Unlike the
 * received card, it keeps a single layout and sets no tap actions.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.image2.ImageLoader
import app.session.AuthSession
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteJoinFamilyRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 邀请加入家族聊天卡片 (自己发送)
 */
class FamilyInviteJoinHolderRight(view: View) : BaseMsgViewHolder(view) {
    private var rootView: View = view
    private var binding : MsgItemHolderInviteJoinFamilyRightBinding? = null
    init {
        binding = MsgItemHolderInviteJoinFamilyRightBinding.bind(itemView)
    }
    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, bean: ConversationBean?){
        // The name is taken from the current session instead of the conversation bean, which this
        // method never reads.
        val member = AuthSession.getInstance().getMember()
        val inviteMsg = msg?.familyInviteCardMsg
        ImageLoader.load(binding?.imageView, inviteMsg?.avatar_url, isCircle = true)
        val text = "${truncateName(member?.nickname?: "")}邀请你加入家族  ${inviteMsg?.title_theme}"
        binding?.nameText?.text = text
        if(inviteMsg?.status == "3"){//已同意
            binding?.timeText?.text = "已同意"
        }else if(inviteMsg?.status == "4"){//已拒绝
            binding?.timeText?.text = "已拒绝"
        }else if(inviteMsg?.status == "-1"){//已失效
            binding?.timeText?.text = "已失效"
        }else {  // 其余状态显示待对方同意
            binding?.timeText?.text = "等待对方同意"
        }
        updateLockVisibility(msg)
    }

    /**
     * 方法描述：截取用户名字，超过 limit 个字时截断并加省略号
     */
    fun truncateName(name: String, limit: Int = 5): String {
        // This follows the received card's rule: a name longer than limit characters keeps the
        // first limit characters and gets "..." appended.
        if (name.length <= limit) {
            return name
        }
        return    name.substring(0, limit) + "..."
    }

    fun updateLockVisibility(msg: MsgBeanImpl?) {
        // The badge is visible only when lock equals 2, including after a recycled view showed it
        // for another message.
        if(msg?.lock == 2){
            binding?.badgeView?.visibility = View.VISIBLE
        } else {
            binding?.badgeView?.visibility = View.GONE
        }

    }
}
