/*
 * Shows each RandomWordsItem as a row titled with the item's text, and forwards a row tap to
 * itemClickListener with that item. Row count and binding both read the private items list.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgItemLayoutRandomWordsBinding
import com.cydanix.msg.msg_common.bean.RandomWordsItem
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ConversationRandomWordsListAdapter : RecyclerView.Adapter<ConversationRandomWordsListAdapter.RandomWordsViewHolder>() {
    private val items = ArrayList<RandomWordsItem>()
    var itemClickListener: ((RandomWordsItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RandomWordsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.msg_item_layout_random_words, parent, false)
        val binding = MsgItemLayoutRandomWordsBinding.bind(view)
        return RandomWordsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RandomWordsViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing. The title then falls back to an
        // empty string, as it also does when text is null.
        val item = items.getOrNull(position)
        val wordsId = item?.text ?: ""
        holder.binding.tv_title.text = wordsId

        // NoDoubleClickListener filters rapid repeat taps. The item is looked up again at click
        // time, so nothing is sent when no listener is set or the bound position is no longer
        // inside items.
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.let { listener ->
                    items.getOrNull(position)?.let(listener)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RandomWordsViewHolder(val binding: MsgItemLayoutRandomWordsBinding) : RecyclerView.ViewHolder(binding.root)
}
