/*
 * Lists per-date chat counts from a fixed ArrayList of ChatCountBean. onCreateViewHolder inflates
 * view_item_chat_count into a ChatCountViewHolder. onBindViewHolder hands off to bindItem, which
 * fills the row for that position.
 */
package cn.com.elradex.mine.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import cn.com.elradex.mine.commom.base.ChatCountBean
import cn.com.elradex.mine.setting.R
import cn.com.elradex.mine.setting.databinding.ViewItemChatCountBinding
import cn.com.elradex.mine.setting.holder.ChatCountViewHolder
import app.image2.ImageLoader
class ChatCountAdapter(private val chatList: ArrayList<ChatCountBean>) : RecyclerView.Adapter<ChatCountViewHolder>() {

    override fun onBindViewHolder(holder: ChatCountViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * A null holder binds nothing, and position must be inside chatList or the index lookup
     * throws.
     */
    fun bindItem(holder: ChatCountViewHolder?, position: Int) {
        holder?.let {
            holder.binding?.apply {
                // Every row shows the signed-in member's avatar cropped to a circle, not an image
                // taken from the item.
                ImageLoader.load(chatAvatar, AppSession.getInstance().getMember()?.avatar, circle = true)
                val chatBean: ChatCountBean? = chatList[position]
                chatDate.text = chatBean?.date
                // Each of the three counts gets a "人" suffix. A null count is printed by the
                // string template as the text null.
                chatCount.text = "${chatBean?.msg_target_count}人"
                chatCount2.text = "${chatBean?.msg_target_count2}人"
                chatCount3.text = "${chatBean?.msg_target_count3}人"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatCountViewHolder {
        return ChatCountViewHolder(
            ViewItemChatCountBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.view_item_chat_count, parent, false)
            )
        )
    }

    override fun getItemCount(): Int = chatList.size

}
