/*
 * Wraps a data binding in a ViewHolder whose itemView is the binding's root.
 */
package cn.com.elradex.mine.commom.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MineBaseViewHolder<T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigning binding leaves itemView at the first root; JvmName avoids a clash with
     * getBinding.
     */
    @get:JvmName("bindingValue")
    @set:JvmName("bindingValue")
    var binding = binding

    fun getBinding(): T {
        return binding
    }
}
