/*
 * Renders a received family-invitation card in a chat list. bindData fills the avatar, the
 * description text and the status view from the message's invite card, then routes taps on two
 * views to a FamilyInviteActionListener supplied through setActionListener. The listener field is
 * read only when a tap happens, so setActionListener may be called before or after bindData. Every
 * bind resets the visibility and the click handlers, so a recycled holder shows only the message
 * it was last bound to.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteJoinFamilyLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 家族邀请加入聊天卡片 (对方发送)
 */
class FamilyInviteJoinHolderLeft(view: View) : BaseMsgViewHolder(view) {
    private var rootView: View = view
    private var binding: MsgItemHolderInviteJoinFamilyLeftBinding? = null
    /**
     * Stays null until setActionListener is called, and taps are silently ignored while it is
     * null.
     */
    private var listener: FamilyInviteActionListener? = null

    init {
        binding = MsgItemHolderInviteJoinFamilyLeftBinding.bind(itemView)
    }

    interface FamilyInviteActionListener{
        fun onAccept(card: FamilyInviteCard?)
        fun onReject(card: FamilyInviteCard?)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?, bean: ConversationBean?){
        val member = bean?.user
        val inviteMsg = msg?.familyInviteCardMsg
        ImageLoader.load(binding?.imageView, inviteMsg?.avatar_url, isCircle = true)
        // The sender name comes from the conversation's user, not from the card, and truncateName
        // shortens it. A null nick name becomes an empty string.
        val text = "${truncateName(member?.nick_name?: "")}邀请你加入家族  ${inviteMsg?.title_theme}"
        binding?.descText?.text = text
        // This is the default layout for any status other than the three below. It is set first so
        // that a recycled view does not keep a previous message's hidden card.
        binding?.cardLayout?.visibility = View.VISIBLE
        binding?.contentLayout?.visibility = View.GONE
        if(inviteMsg?.status == "3"){//已同意
            binding?.cardLayout?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.timeText?.text = "已同意"
        }else if(inviteMsg?.status == "4"){//已拒绝
            binding?.cardLayout?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.timeText?.text = "已拒绝"
        }else if(inviteMsg?.status == "-1"){//已失效
            binding?.cardLayout?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.timeText?.text = "已失效"
        }
        // A tap on nameText reports acceptance and a tap on countText reports rejection. Both read
        // the card from msg at tap time.
        binding?.nameText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAccept(msg?.familyInviteCardMsg)
            }
        })
        binding?.countText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onReject(msg?.familyInviteCardMsg)
            }
        })
        updateLockVisibility(msg)
    }

    /**
     * 方法描述：截取用户名字，超过 limit 个字时截断并加省略号
     */
    fun truncateName(name: String, limit: Int = 5): String {
        // Example: "ABCDEFG" with the default limit 5 returns "ABCDE...". A name of exactly 5
        // characters, or an empty name, is returned unchanged.
        if (name.length <= limit) {
            return name
        }
        return    name.substring(0, limit) + "..."
    }

    fun updateLockVisibility(msg: MsgBeanImpl?) {
        // Only a lock value of 2 shows the badge. A null msg or any other value hides it.
        if(msg?.lock == 2){
            binding?.badgeView?.visibility = View.VISIBLE
        } else {
            binding?.badgeView?.visibility = View.GONE
        }

    }

    fun setActionListener(listener: FamilyInviteActionListener?) {
        this.listener = listener
    }
}
