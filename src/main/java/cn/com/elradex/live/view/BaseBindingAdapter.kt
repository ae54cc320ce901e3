/*
 * Generic RecyclerView adapter backed by an ObservableArrayList. Subclasses supply a layout
 * resource and fill in each item's data binding. While the adapter is attached to a RecyclerView
 * it listens to the list. Each change event stores the sender as items and then makes the matching
 * notify call, and moves fall back to a full refresh. Holders are plain wrappers, and the binding
 * is read back from the item view at bind time.
 */
package cn.com.elradex.live.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.client.feature.live.listener.OnItemClickListener

abstract class BaseBindingAdapter<M, B : ViewDataBinding>(
    var context: Context,
    private var items: ObservableArrayList<M>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned by getItemViewType for every position, so each row uses the layout getItemLayoutRes
     * gives for this value.
     */
    private var viewType = 0

    private var listChangedCallback: ListChangedCallback = ListChangedCallback()

    var listener: OnItemClickListener? = null

    /**
     * When non-null, adapter positions are shifted by one so that position 0 belongs to a header.
     */
    private var headerItem: Int? = null

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // DataBindingUtil.inflate ties the binding to its root view, which is what lets
        // onBindViewHolder find it again with getBinding.
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(context),
            getItemLayoutRes(viewType),
            parent,
            false
        )
        return BaseBindingViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: B? = DataBindingUtil.getBinding<B>(holder.itemView)

        // With a header, adapter position 3 maps to list index 2.
        val itemPosition = if (headerItem != null) {
            position - 1 //条目下标需要减去头部
        } else {
            position
        }
        // Skips binding when the list is empty or the index is past its end. bindItem receives the
        // raw adapter position, not itemPosition.
        if (binding != null && (items?.size ?: 0) > 0 && itemPosition < (items?.size ?: 0)) {
            bindItem(binding, items!![itemPosition], position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The callback is registered only while the adapter is attached and is removed in
        // onDetachedFromRecyclerView, so a detached adapter gets no list events.
        items?.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items?.removeOnListChangedCallback(listChangedCallback)
    }

    fun onChanged(newItems: ObservableArrayList<M>) {
        updateItems(newItems)
        notifyDataSetChanged()
    }

    fun onRangeChanged(newItems: ObservableArrayList<M>, positionStart: Int, itemCount: Int) {
        updateItems(newItems)
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun onRangeInserted(newItems: ObservableArrayList<M>, positionStart: Int, itemCount: Int) {
        updateItems(newItems)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    fun onItemsChanged(newItems: ObservableArrayList<M>) {
        updateItems(newItems)
        notifyDataSetChanged()
    }

    fun onRangeRemoved(newItems: ObservableArrayList<M>, positionStart: Int, itemCount: Int) {
        updateItems(newItems)
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * Replaces only the reference and sends no notification; each caller issues its own notify
     * call right after.
     */
    fun updateItems(newItems: ObservableArrayList<M>) {
        items = newItems
    }

    @LayoutRes
    abstract fun getItemLayoutRes(viewType: Int): Int

    abstract fun bindItem(binding: B, item: M, position: Int)

    /**
     * Declared inner so it can reach the enclosing adapter's methods; each event forwards the
     * sender list along with the range arguments.
     */
    inner class ListChangedCallback : ObservableList.OnListChangedCallback<ObservableArrayList<M>>() {
        override fun onChanged(newItems: ObservableArrayList<M>) {
            this@BaseBindingAdapter.onChanged(newItems)
        }

        override fun onItemRangeChanged(newItems: ObservableArrayList<M>, positionStart: Int, itemCount: Int) {
            onRangeChanged(newItems, positionStart, itemCount)
        }

        override fun onItemRangeInserted(newItems: ObservableArrayList<M>, positionStart: Int, itemCount: Int) {
            onRangeInserted(newItems, positionStart, itemCount)
        }

        // Moves are not mapped to item moves; the whole list is rebound instead.
        override fun onItemRangeMoved(newItems: ObservableArrayList<M>, p1: Int, p2: Int, p3: Int) {
            onItemsChanged(newItems)
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<M>, positionStart: Int, itemCount: Int) {
            onRangeRemoved(sender, positionStart, itemCount)
        }
    }

}
