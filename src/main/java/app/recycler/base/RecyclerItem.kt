/*
 * Base type for one RecyclerView row that holds its data and an optional adapter. Subclasses must
 * bind views and may override view type, view creation, span size and attach or detach hooks,
 * which default to -1, null, 0 and no-op.
 */
package app.recycler.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

abstract class RecyclerItem<DATA, VH : RecyclerView.ViewHolder>(data: DATA) {

    val className: String = RecyclerItem::class.java.name

    var adapter: UiKitRecyclerViewAdapter? = null

    var data: DATA = data

    /**
     * Does nothing while no adapter is set.
     */
    fun notifyDataChanged() {
        adapter?.also {
            it.refreshItemType(data as Any, this)
        }
    }

    open fun getItemViewType(): Int {
        return -1
    }

    open fun onCreateView(parent: ViewGroup): View? {
        return null
    }

    open fun getSpanSize(): Int {
        return 0
    }

    open fun onViewAttached(holder: VH) {

    }

    open fun onViewDetached(holder: VH) {

    }

    abstract fun onBindView(holder: VH, position: Int)

}
