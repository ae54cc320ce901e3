/*
 * Holds one declaration row's data binding so the adapter can reach its views.
 */
package cn.com.elradex.mine.editInfo.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.mine.editInfo.databinding.MineDeclarationItemLayoutBinding

class MineDeclarationViewHolder(val binding: MineDeclarationItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
