/*
 * Holds one task row's data binding so MineTaskListAdapter can fill its views on bind.
 */
package cn.com.elradex.mine.setting.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.setting.databinding.MineTaskListItemLayoutBinding

class MineTaskListViewHolder(var binding: MineTaskListItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
