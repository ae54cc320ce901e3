/*
 * Holds a RecyclerView row view and its MsgViewItemCpRoomEnterBinding. The binding is made once,
 * at construction, so callers reach child views without lookups.
 */
package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemCpRoomEnterBinding

class ConversationCPEnterViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: MsgViewItemCpRoomEnterBinding = MsgViewItemCpRoomEnterBinding.bind(itemView)

}
