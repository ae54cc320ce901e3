/*
 * Displays a flat list of tag names, one label per item, and serves as the nested list inside each
 * character info row. A null tags list counts as empty: getItemCount returns 0, so
 * onBindViewHolder is never called in that case.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.databinding.MineCharacterLabelItemLayoutBinding

class MineCharacterLabelAdapter(private val tags: ArrayList<Tag>?, private val context: Context?) : RecyclerView.Adapter<MineBaseViewHolder<MineCharacterLabelItemLayoutBinding>>() {
    override fun onBindViewHolder(holder: MineBaseViewHolder<MineCharacterLabelItemLayoutBinding>, position: Int) {
        // If the Tag or its name is null, the label is set to null text and shows nothing.
        holder.binding.tvLabelTitle.text = tags?.get(position)?.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MineCharacterLabelItemLayoutBinding> {
        val binding = DataBindingUtil.inflate<MineCharacterLabelItemLayoutBinding>(LayoutInflater.from(context), R.layout.mine_character_label_item_layout, parent, false)
        return MineBaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list gives 0 items instead of throwing.
        return tags?.size ?: 0
    }
}
