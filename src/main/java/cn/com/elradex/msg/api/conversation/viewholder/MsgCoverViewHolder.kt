package cn.com.elradex.msg.api.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgViewItemMsgCoverViewBinding

/**
 * @desc 会话列表覆盖层Holder
 **/
class MsgCoverViewHolder(val binding: MsgViewItemMsgCoverViewBinding) : RecyclerView.ViewHolder(binding.root)
