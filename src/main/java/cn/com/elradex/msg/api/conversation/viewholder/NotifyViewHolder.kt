package cn.com.elradex.msg.api.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgViewItemNotifySwitchBinding

/**
 * @desc 展示通知开关的ViewHolder
 * @see R.layout.msg_view_item_notify_switch
 **/
class NotifyViewHolder(val binding: MsgViewItemNotifySwitchBinding) : RecyclerView.ViewHolder(binding.root)
