/*
 * Holds the bill row binding that MineBillListAdapter fills with date, time, money and status.
 */
package cn.com.elradex.mine.setting.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.setting.databinding.MineBillListItemLayoutBinding

class MineBillListViewHolder(var binding: MineBillListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

}
