/*
 * Holds one conversation-list row and binds its layout once at construction, exposing the
 * generated binding for callers to fill.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgViewItemConversationListBinding

/**
 * @desc 会话列表Holder
 **/
class ConversationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: MsgViewItemConversationListBinding = MsgViewItemConversationListBinding.bind(itemView)
}
