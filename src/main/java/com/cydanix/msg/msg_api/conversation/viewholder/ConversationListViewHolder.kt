/*
 * Holds a RecyclerView row view and its MsgViewItemConversationListBinding. The binding is made
 * once, at construction, so adapters reach child views without repeated lookups.
 */
package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding

class ConversationListViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: MsgViewItemConversationListBinding = MsgViewItemConversationListBinding.bind(itemView)

}
