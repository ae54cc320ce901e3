/*
 * Adapts a list of arbitrary data objects, preceded by registered header items, to a RecyclerView,
 * handing view creation and binding to RecyclerItem objects. Adapter positions put all headers
 * first and then the data list, so a data row's adapter position is its data index plus the header
 * count. Subclasses map each data index to a RecyclerItem through createItemTypeAt.
 * getItemViewType caches one instance per item class so that onCreateViewHolder can find it by
 * view type. Mutating methods edit the lists and, when asked, send the matching notify call after
 * the change, and a weak reference to the attached RecyclerView lets the attach callbacks set
 * staggered full-span layout.
 */
package com.daltavia.core.uikit.view.recycleview.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.refresh.LoggerProvider
import app.recycler.base.RecyclerItem
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class UiKitRecyclerViewAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the view alive; it is set on attach and cleared on
     * detach.
     */
    protected var recyclerViewRef: WeakReference<RecyclerView>? = null
    fun getRecyclerView(): RecyclerView? = recyclerViewRef?.get()

    private var context: Context = mContext
    protected val tag: String = UiKitRecyclerViewAdapter::class.java.name

    /**
     * Item types keyed by view type, filled lazily in getItemViewType with the first instance seen
     * for each class and read back in onCreateViewHolder.
     */
    private var itemTypes = SparseArray<RecyclerItem<*, out RecyclerView.ViewHolder>>()

    /**
     * The JVM name avoids a clash with the explicit getDataItems method, which the property getter
     * would otherwise also compile to.
     */
    @get:JvmName("dataItemsList")
    var dataItems = ArrayList<Any>()
        private set

    /**
     * Header items keyed by their view type. SparseArray keeps keys sorted, and keys only grow, so
     * index order is insertion order and equals adapter position.
     */
    private var headerTypes = SparseArray<RecyclerItem<*, out RecyclerView.ViewHolder>>()

    /**
     * Next header view-type key, incremented once for each header added.
     */
    private var nextHeaderKey = 1000000

    private var footerKeyBase = 2000000

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A header instance that is already present is ignored. The new key is the largest so far, so
     * the header lands at the last header index, which is the position notified, and data rows
     * shift down by one.
     */
    fun addHeader(view: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        if (headerTypes.indexOfValue(view) < 0) {
            headerTypes.put(nextHeaderKey++, view)
            notifyItemInserted(headerTypes.size() - 1)
        }
    }

    /**
     * A negative position appends. Example: with 2 headers and 3 data items, position -1 adds at
     * index 3 and notifies adapter position 5, while position 1 notifies 3. A position above the
     * size makes ArrayList.add throw.
     */
    fun insertItem(position: Int, dataItem: Any, refresh: Boolean) {
        if (position >= 0) {
            dataItems.add(position, dataItem)
        } else {
            dataItems.add(dataItem)
        }
        val itemPosition =
            if (position < 0) {
                dataItems.size - 1
            } else {
                position
            }
        if (refresh) {
            notifyItemInserted(getHeaderCount() + itemPosition)
        }
    }

    fun addItem(dataItem: Any, refresh: Boolean) {
        dataItems.add(dataItem)
        if (refresh) {
            notifyItemInserted(getHeaderCount() + dataItems.size - 1)
        }
    }

    /**
     * Notifies one range that starts at the old data size plus the headers. Example: with 1 header
     * and 4 items, adding 3 notifies positions 5 to 7.
     */
    fun addItems(items: List<Any>, refresh: Boolean) {
        val count = dataItems.size
        items.forEach {
            dataItems.add(it)
        }
        if (refresh) {
            notifyItemRangeInserted(count + getHeaderCount(), items.size)
        }
    }

    /**
     * Scans the type arguments of the item class's direct generic superclass for a ViewHolder
     * subclass and builds it through its public single-View constructor. Reflection failures are
     * printed and the next argument is tried; if none works, an anonymous plain holder wraps the
     * view. Only the immediate superclass is inspected, so a class extending a non-generic item
     * subclass yields no type arguments here.
     */
    protected fun createViewHolderInternal(itemClass: Class<RecyclerItem<*, out RecyclerView.ViewHolder>>, view: View): RecyclerView.ViewHolder {
        val superClass = itemClass.genericSuperclass
        //获取实际泛型类型
        if (superClass is ParameterizedType) {
            val types = superClass.actualTypeArguments
            for (type in types) {
                if (type is Class<*> && RecyclerView.ViewHolder::class.java.isAssignableFrom(type)) {
                    try {
                        return type.getConstructor(View::class.java).newInstance(view) as RecyclerView.ViewHolder
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
        // No usable ViewHolder type argument: wrap the view in a plain holder
        return object : RecyclerView.ViewHolder(view) {}
    }

    fun getDataItems(): ArrayList<Any> {
        return dataItems
    }

    protected fun getHeaderCount(): Int {
        return headerTypes.size()
    }

    /** The number of header items, for callers that map a data index to an adapter position. */
    @get:JvmName("headerCountValue")
    val headerCount: Int
        get() = getHeaderCount()


    /**
     * Subclasses return the item type for a data index, not an adapter position; null falls back
     * to a hidden empty item.
     */
    abstract fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>?

    private fun getItemViewItem(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
        // Called anew on every lookup, so the subclass decides whether instances are reused.
        var dataItem = createItemTypeAt(position)
        if (dataItem == null) {
            // The placeholder keeps a null mapping from breaking view creation, and its GONE view
            // takes no space.
            dataItem = EmptyItemType()
            Log.e(tag, "getItemViewItem:: $position dataitem is null")
        }
        return dataItem
    }

    fun getDataCount(): Int {
        return dataItems.size
    }

    @get:JvmName("dataCountValue")
    val dataCount: Int
        get() = dataItems.size

    /**
     * Headers fill adapter positions 0 until the header count.
     */
    fun isHeaderPosition(position: Int): Boolean {
        return position in 0 until headerTypes.size()
    }

    /**
     * Takes a data index. Out-of-range indexes, including negative ones from holders without a
     * position, give null and never reach createItemTypeAt.
     */
    protected fun getItemTypeAt(position: Int): RecyclerItem<*, RecyclerView.ViewHolder>? {
        return if (position in 0 until dataItems.size)
            getItemViewItem(position) as RecyclerItem<*, RecyclerView.ViewHolder>
        else
            null
    }


    /**
     * Refreshes the data item's row when it is in the list; otherwise type is looked up among the
     * headers and its header index, which equals its adapter position, is refreshed.
     */
    fun refreshItemType(dataItem: Any, type: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        val index = dataItems.indexOf(dataItem)
        if (index >= 0) {
            notifyItemChanged(getHeaderCount() + index)
        } else {
            notifyItemChanged(headerTypes.indexOfValue(type))
        }
    }


    fun refreshDataItem(dataItem: Any) {
        val index = dataItems.indexOf(dataItem)
        if (index >= 0) {
            notifyItemChanged(getHeaderCount() + index)
        }
    }

    /**
     * The SparseArray index is also the header's adapter position, so that index is what gets
     * notified.
     */
    fun removeHeader(view: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        val index = headerTypes.indexOfValue(view)
        if (index < 0) {
            return
        }
        headerTypes.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Returns the removed object. An out-of-range index returns null and notifies nothing.
     */
    fun removeItemAt(index: Int): Any? {
        return if (index in 0 until dataItems.size) {
            val dataItem = dataItems.removeAt(index)
            notifyItemRemoved(index + getHeaderCount())
            dataItem
        }else null
    }

    /**
     * Removes only the first element equal to dataItem.
     */
    fun removeItem(dataItem: Any) {
        val index = dataItems.indexOf(dataItem)
        if (index >= 0) {
            removeItemAt(index)
        }
    }

    /**
     * Placeholder used when createItemTypeAt returns null; its view is a GONE TextView and binding
     * does nothing.
     */
    private class EmptyItemType : RecyclerItem<String, RecyclerView.ViewHolder>("") {

        override fun onCreateView(parent: ViewGroup): View {
            val textView = TextView(parent.context)
            textView.visibility = View.GONE
            return textView
        }

        override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        }

    }


    override fun getItemCount(): Int {
        return dataItems.size + getHeaderCount()
    }

    /**
     * Headers return their own key. Data rows return the hash code of their item type's class, so
     * all items of one class share a view type and holder pool, and the first instance per class
     * is cached for onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            LoggerProvider.logger.d(
                tag,
                "getItemViewType:: header type=" + headerTypes.keyAt(position)
            )
            return headerTypes.keyAt(position)
        } else {
            val dataItem = getItemViewItem(position - getHeaderCount())
            // The item type's class is the view type key
            val key = dataItem::class.java.hashCode()
            if (itemTypes.indexOfKey(key) < 0) {
                itemTypes.put(key, dataItem)
            }
            LoggerProvider.logger.d(tag, "getItemViewType:: item type=" + key)
            return key
        }
    }

    /**
     * The span lookup is installed only for GridLayoutManager and captures spanCount at attach
     * time. Headers take the full row and items take getSpanSize, where zero or less also means
     * the full row. Example: with spanCount 3, an item span of 1 gives three items per row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (isHeaderPosition(position)) {
                        return spanCount
                    } else {
                        val itemPosition = position - getHeaderCount()
                        if (itemPosition < dataItems.size) {
                            val dataItemType = getItemTypeAt(itemPosition)
                            dataItemType?.let {
                                val spanSize = it.getSpanSize()
                                return if (spanSize <= 0) spanCount else spanSize
                            }
                        }
                    }
                    return spanCount
                }
            })
        }
    }

    /**
     * Headers are bound with their adapter position and data rows with their data index. The
     * adapter is assigned to the item before binding so onBindView can reach it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isHeader = isHeaderPosition(position)
        if (isHeader) {
            val header = headerTypes.valueAt(position) as? RecyclerItem<*, RecyclerView.ViewHolder>
            header?.let {
                it.adapter = this@UiKitRecyclerViewAdapter
                it.onBindView(holder, position)
                LoggerProvider.logger.d(
                    tag,
                    "onBindViewHolder:: header position=" + position + " dataItem= " + it::class.java.simpleName
                )
            }
        } else {
            val itemPosition = position - getHeaderCount()
            val dataItemType = getItemTypeAt(itemPosition)
            dataItemType?.adapter = this@UiKitRecyclerViewAdapter
            dataItemType?.onBindView(holder, itemPosition)
            LoggerProvider.logger.d(
                tag,
                "onBindViewHolder:: item itemPosition=" + itemPosition + " position =" + position + " dataItem= " + dataItemType?.javaClass?.simpleName
            )
        }
    }

    /**
     * Header keys are checked first, then the cache filled by getItemViewType, which RecyclerView
     * calls for a position before creating a holder of that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = if (headerTypes.indexOfKey(viewType) >= 0) {
            headerTypes[viewType]
        } else {
            itemTypes[viewType]
        }
        // When onCreateView returns null, the resource from getItemViewType is inflated instead; a
        // negative value is logged as an error and then passed to inflate as well.
        var view = itemType.onCreateView(parent)

        if (view == null) {
            val layoutResId = itemType.getItemViewType()
            if (layoutResId < 0) {
                LoggerProvider.logger.e(
                    tag,
                    "dataItem:" + itemType::class.java.name + " must override getItemView or getItemLayoutRes"
                )
            }
            view = inflater.inflate(layoutResId, parent, false)
        }
        LoggerProvider.logger.d(
            tag,
            "onCreateViewHolder:: viewType=" + viewType + " dataItem= " + itemType::class.java.simpleName
        )
        return createViewHolderInternal(itemType.javaClass, view)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // After clearing, getRecyclerView returns null, so onViewAttachedToWindow returns early.
        recyclerViewRef?.clear()
    }

    /**
     * Runs only while a RecyclerView is held, since the holder's position comes from it. With
     * staggered layout params, headers span all columns and return right after onViewAttached, and
     * items span all columns when their span size equals the manager's span count.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val recyclerView = getRecyclerView() ?: return
        val position = recyclerView.getChildAdapterPosition(holder.itemView)
        val isHeader = isHeaderPosition(position)
        val dataItemType = (if (isHeader) {
            headerTypes.valueAt(position) as? RecyclerItem<*, RecyclerView.ViewHolder>
        } else {
            getItemTypeAt(position - getHeaderCount())
        }) ?: return
        val layoutParams = holder.itemView.layoutParams
        if (null != layoutParams && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
            if (isHeader) {
                layoutParams.isFullSpan = true
                dataItemType.onViewAttached(holder)
                return
            } else {
                val layoutSpanSize = dataItemType.getSpanSize()
                if (layoutSpanSize == layoutManager!!.spanCount) {
                    layoutParams.isFullSpan = true
                }
            }
        }
        LoggerProvider.logger.d(tag, "onViewAttachedToWindow::position= $position ")
        dataItemType.onViewAttached(holder)
    }

    /**
     * Uses the holder's adapter position. When that is -1, neither the header range nor the data
     * range matches, so no item is told of the detach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        if (isHeaderPosition(position)) {
            val headerDataItemType = headerTypes.valueAt(position) as? RecyclerItem<*, RecyclerView.ViewHolder>
            headerDataItemType?.onViewDetached(holder)
            LoggerProvider.logger
                .d(tag, "onViewDetachedFromWindow:: header position = $position ")
        } else {
            val itemPosition = position - getHeaderCount()
            val dataItemType = getItemTypeAt(itemPosition)
            if (dataItemType != null) {
                dataItemType.onViewDetached(holder)
                LoggerProvider.logger.d(
                    tag,
                    "onViewDetachedFromWindow:: item itemPosition = $itemPosition type=" + dataItemType.javaClass.toString()
                )
            }
        }

    }
}
