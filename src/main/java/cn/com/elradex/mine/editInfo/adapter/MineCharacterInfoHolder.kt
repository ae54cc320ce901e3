/*
 * Holds the data binding of a character info row so the adapter can reach its views.
 */
package cn.com.elradex.mine.editInfo.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.editInfo.databinding.MineCharacterInfoItemLayoutBinding

class MineCharacterInfoHolder(var binding: MineCharacterInfoItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
