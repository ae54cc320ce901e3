/*
 * Base holder whose bind does nothing, and CallSuper requires overrides to call it.
 */
package com.cydanix.view

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleRecyclerViewHolder<T>(view: View)
    : RecyclerView.ViewHolder(view) {

    /**
     * @param position 当前位置
     */
    @CallSuper
    open fun bind(bean: T, position: Int) {
    }
}
