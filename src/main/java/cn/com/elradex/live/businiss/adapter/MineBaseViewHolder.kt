/*
 * Generic holder that keeps a row's data binding and gives its root view to RecyclerView.
 */
package cn.com.elradex.live.businiss.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MineBaseViewHolder<T : ViewDataBinding>(var binding: T) : RecyclerView.ViewHolder(binding.root)
