/*
 * A RecyclerView adapter that shows a list of DataHolder entries: rows whose data is a
 * TtFriendListItemBean, plus one placeholder row while no such rows exist. updateItems changes the
 * shared items list, then updateEmptyState adds or removes the placeholder before a full refresh.
 * View type 4 marks the placeholder and 3 marks every other row. Clicks from row holders go to the
 * Listener given to setListener, and notifyItemChangedByData must be called from a coroutine.
 */
package com.velneto.game.mining.adapter

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.holder.DataHolder
import app.common.holder.EmptyHolderOne
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.velneto.game.mining.databinding.GardenItemTtFriendListEmptyBinding
import com.velneto.game.mining.viewholder.TtFriendListViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GardenPlaymateListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: Listener? = null

    private val TAG = "PlaymateListAdapter"

    /**
     * Item count, view types and binding all read this one list, so every change to it must be
     * followed by a notify call.
     */
    private val items = mutableListOf<DataHolder<*>>()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * 从items中获取所有TtFriendListItemBean类型的数据
     */
    fun getPlaymateItems(): List<DataHolder<*>> {
        // The placeholder and any other non-bean data are left out, which is what lets
        // updateEmptyState count only real rows.
        return items.filter { it.data is TtFriendListItemBean }
    }

    /**
     * 根据data对象的equals方法找到对应位置，然后刷新对应的item
     * @param bean 需要刷新的TtFriendListItemBean对象（用于equals比较）
     */
    suspend fun notifyItemChangedByData(bean: TtFriendListItemBean) {
        // The lookup and the notify run on Main. It matches by equals; with no match it yields -1,
        // which the range check skips.
        withContext(Dispatchers.Main) {
            val index = items.indexOfFirst {
                it.data == bean
            }
            if (index in 0 until items.size) {
                notifyItemChanged(index)
            }
        }
    }

    fun updateItems(items: List<DataHolder<*>>, clear: Boolean) {
        if (clear) {
            this.items.clear()
        }
        // With clear false, new rows go after any existing placeholder; for example, [placeholder]
        // plus two beans gives [placeholder, a, b], and updateEmptyState then trims it to [a, b].
        this.items.addAll(items)
        updateEmptyState()
        // A full refresh is used because adding or removing the placeholder shifts positions in
        // ways that single-item notifications would not describe.
        notifyDataSetChanged()
    }

    fun updateEmptyState() {
        if (getPlaymateItems().isEmpty()) {
            // 当没有玩伴数据时，添加空数据占位
            if (!items.any { it.data is EmptyHolderOne }) {
                items.add(DataHolder(EmptyHolderOne()))
            }
        } else {
            // 有数据时，移除空数据占位
            items.removeAll { it.data is EmptyHolderOne }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = items.getOrNull(position)
        // A position outside the list gives null data and so falls into type 3.
        return if (data?.data is EmptyHolderOne) 4 else 3 // 4=空占位, 3=正常数据
    }

    override fun onCreateViewHolder(
        p0: ViewGroup,
        p1: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 4 gets a row holder.
        return if (p1 == 4) {
            // 创建空占位视图
            val emptyBinding = GardenItemTtFriendListEmptyBinding.inflate(
                android.view.LayoutInflater.from(p0.context),
                p0,
                false
            )
            TtFriendEmptyViewHolder(emptyBinding)
        } else {
            TtFriendListViewHolder.create(p0)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TtFriendListViewHolder) {
            // When the holder runs this callback, the adapter refreshes the holder's own position;
            // the bounds check skips -1, which the holder reports once it is no longer bound.
            holder.setOnAttachedCallback {
                val position = holder.adapterPosition
                if (position >= 0 && position < items.size) {
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TtFriendListViewHolder) {
            holder.onDetached()
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, i: Int
    ) {
        when (viewHolder) {
            is TtFriendListViewHolder -> {
                // A new forwarding object is made on each bind and reads the adapter's listener at
                // click time, so clicks made before setListener is called are dropped.
                viewHolder.setListener(object : TtFriendListViewHolder.Listener {
                    override fun onItemClick(bean: TtFriendListItemBean) {
                        listener?.onItemClick(bean)
                    }

                    override fun onStealClick(bean: TtFriendListItemBean, rect: Rect) {
                        // The steal click is passed on as onItemClickWithRect, keeping the rect
                        // that comes with the click.
                        listener?.onItemClickWithRect(bean, rect)
                    }
                })
                // Indexing directly relies on RecyclerView binding only positions below
                // getItemCount.
                viewHolder.bindItem(viewHolder, items[i])
            }

            is TtFriendEmptyViewHolder -> {
                onBindEmptyViewHolder(viewHolder, i)
            }

            else -> return
        }
    }

    /**
     * 绑定空占位视图数据
     * @param holder 空ViewHolder
     * @param position 位置
     */
    fun onBindEmptyViewHolder(holder: TtFriendEmptyViewHolder, position: Int) {
    }

    interface Listener {
        fun onItemClick(bean: TtFriendListItemBean)

        fun onItemClickWithRect(bean: TtFriendListItemBean, rect: Rect)
    }

    class TtFriendEmptyViewHolder(
        val binding: com.velneto.game.mining.databinding.GardenItemTtFriendListEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {

    }
}
