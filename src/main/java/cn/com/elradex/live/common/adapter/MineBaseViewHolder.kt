/*
 * Generic view holder that keeps a data binding and hands its root view to RecyclerView.
 */
package cn.com.elradex.live.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MineBaseViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
