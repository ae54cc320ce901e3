/*
 * Wraps an inflated liked-me item binding as a RecyclerView view holder over its root view.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgViewItemLikedMeBinding

class LikedMeViewHolder(val binding: MsgViewItemLikedMeBinding) : RecyclerView.ViewHolder(binding.root)
