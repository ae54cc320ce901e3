/*
 * Holds the data-bound chat count item view so a RecyclerView adapter can reach its views.
 */
package cn.com.elradex.mine.setting.holder

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.setting.databinding.ViewItemChatCountBinding

class ChatCountViewHolder(val binding: ViewItemChatCountBinding) :
    RecyclerView.ViewHolder(binding.root) {


}
