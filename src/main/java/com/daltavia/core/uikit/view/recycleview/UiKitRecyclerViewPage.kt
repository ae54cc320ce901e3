/*
 * Binds a RecyclerView to a paged data source and drives loading, refreshing and header management
 * for it. Setup builds a new adapter whose item types come from the ItemSource, re-adds stored
 * heads, and connects pre-load and refresh-layout callbacks to loadData. loadData asks the source
 * for an Observable, subscribing on the IO scheduler and handling results on the main thread.
 * Results are appended to the adapter, or replace its data on refresh, and then the listener and
 * refresh indicators are notified. Because setup replaces the adapter, setRefreshLayout and head
 * changes on an empty list should come before any data is loaded.
 */
package com.daltavia.core.uikit.view.recycleview

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.recycler.base.RecyclerItem
import app.recycler.source.ItemSource
import app.refresh.LoggerProvider
import app.task3.Threads
import io.reactivex.schedulers.Schedulers
import app.util7.AppUtils
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class UiKitRecyclerViewPage(
    val recyclerView: RecyclerView,
    private val layoutManager: RecyclerView.LayoutManager,
    private val dataAndTypeController: ItemSource?
) {

    /**
     * Callbacks around one load: onStart runs before the request, then onSuccess and onComplete on
     * a result, or onError on a failure.
     */
    interface PageListener {
        fun onStart()
        fun onComplete(tList: List<Any>) {}
        fun onError(throwable: Throwable)
        fun onSuccess(tList: List<Any>)
    }

    private val tag = UiKitRecyclerViewPage::class.java.simpleName

    private var refreshLayout: UiKitRefreshLayout? = null
    var adapter: UiKitRecyclerViewAdapter? = null
        private set
    private var listener: PageListener? = null
    private var autoLoad = true
    private var keepDataWhenEmpty = false
    private var debugMode = false
    /**
     * Heads are kept here so that every rebuilt adapter gets them again.
     */
    private val headViews = ArrayList<RecyclerItem<*, out RecyclerView.ViewHolder>>()

    init {
        setupRecyclerView()
    }

    val itemCount: Int
        get() = adapter?.dataCount ?: 0

    val dataList: ArrayList<Any>?
        get() = adapter?.dataItems

    fun addHeadView(headView: RecyclerItem<*, out RecyclerView.ViewHolder>): UiKitRecyclerViewPage {
        if (!headViews.contains(headView)) {
            headViews.add(headView)
        }

        // With no data, the whole adapter is rebuilt, which adds all stored heads. Otherwise every
        // stored head is passed to the existing adapter's addHeader, and the list is then
        // refreshed.
        if (itemCount == 0) {
            setupRecyclerView()
        } else {
            headViews.forEach {
                adapter?.addHeader(it)
            }

            notifyDataChanged()
        }

        return this
    }

    fun addData(t: Any, notify: Boolean = false) {
        adapter?.addItem(t, notify)
    }

    fun insertData(index: Int, t: Any, notify: Boolean = false) {
        adapter?.insertItem(index, t, notify)
    }

    /**
     * Each call creates a fresh adapter and sets it on the RecyclerView, so items held by the
     * previous adapter are no longer reachable through this page.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = layoutManager
        adapter = object : UiKitRecyclerViewAdapter(recyclerView.context) {
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // The item type is resolved from the data item at the adapter position, using the
                // ItemSource.
                return dataAndTypeController?.getItemType(recyclerView.context, dataItems[position], position)
            }
        }
        headViews.forEach {
            adapter?.addHeader(it)
        }
        recyclerView.adapter = adapter
        // The cast fails if the RecyclerView's animator is not a DefaultItemAnimator. Turning off
        // change animations lets notifyItemChanged rebind in place without a cross-fade.
        val itemAnimator = recyclerView.itemAnimator as DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false

        if (recyclerView is UiKitPreLoadRecyclerView) {
            recyclerView.setPreLoadListener(object : UiKitPreLoadRecyclerView.PreLoadListener {
                override fun onPreLoad() {
                    if (autoLoad) {
                        // The current data count is used as the offset. For example, with 20 items
                        // loaded the next page is requested from offset 20.
                        loadData(recyclerView.context, false, itemCount)
                    }
                }
            })
        }

        refreshLayout?.setListener({
            loadData(recyclerView.context, true, 0)
        }, {
            // Pre-load lists already page through onPreLoad, so the refresh layout's load-more
            // only stops its indicator there.
            if (recyclerView !is UiKitPreLoadRecyclerView) {
                loadData(recyclerView.context, false, itemCount)
            } else {
                refreshLayout?.finishLoadMore()
            }
        })
    }

    /**
     * 所有的doUI全部转发到主线程去执行
     */
    fun doUI(block: () -> Unit) {
        // The callable returns the block itself, and the subscriber invokes it. Since subscription
        // happens on the main scheduler, the block runs on the main thread.
        Observable.fromCallable { block }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { it?.invoke() }
    }

    fun getItem(position: Int): Any? {
        return if (position in 0 until itemCount) {
            adapter?.dataItems?.get(position)
        } else null
    }

    fun getListObservable(context: Context, isRefresh: Boolean, offset: Int): Observable<out List<Any>>? {
        // The last loaded item is passed to the source as a paging anchor, and null is passed when
        // the list is empty.
        val data = if ((adapter?.dataCount ?: 0) > 0) adapter?.dataItems?.let { it.lastOrNull() } else null
        return when {
            dataAndTypeController != null -> {
                LoggerProvider.logger.d(tag, "getListObservable:: 现在使用的数据源 typeFactory")
                // doUI is handed to the source, so it can post UI work to the main thread while it
                // loads.
                dataAndTypeController.getDataObservable(context, isRefresh, offset, data, ::doUI)
            }

            else -> {
                LoggerProvider.logger.e(tag, "must set typeFactory or dataFactory")
                RuntimeException(" must set typeFactory or dataFactory")
                null
            }
        }
    }

    fun loadData(context: Context, isRefresh: Boolean, offset: Int) {
        listener?.onStart()
        getListObservable(context, isRefresh, offset)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                LoggerProvider.logger.d(tag, "loadData:: isRefresh=$isRefresh, offset=$offset")

                // When the context is no longer alive, the result is dropped: no listener call, no
                // adapter change and no indicator finish.
                if (!AppUtils.isContextAlive(context)) {
                    return@subscribe
                }

                listener?.onSuccess(it)
                if (debugMode) {
                    val typeStr = StringBuilder()
                    it?.forEach { obj ->
                        if (typeStr.isNotEmpty()) {
                            typeStr.append(",")
                        }

                        if (obj != null) {
                            typeStr.append(obj.javaClass.simpleName)
                        } else {
                            typeStr.append("null")
                        }
                    }
                    LoggerProvider.logger.d(tag, "loadData:: get data size= ${it.size}")
                }

                // A refresh clears old data, unless keepDataWhenEmpty is set and the result is
                // empty. For example, with the flag on, a refresh returning 0 items keeps the
                // current list.
                if (isRefresh && (!keepDataWhenEmpty || it.size > 0)) {
                    adapter?.dataItems?.clear()
                }

                adapter?.addItems(it, false)
                adapter?.notifyDataSetChanged()
                if (it.isNullOrEmpty()) {
                    // For an empty result, the indicators finish and onComplete is called only
                    // after 500 ms.
                    Threads.runOnMainDelayed(500) {
                        refreshLayout?.finishLoadMore()
                        refreshLayout?.finishRefresh()
                        listener?.onComplete(it)
                    }
                } else {
                    refreshLayout?.finishLoadMore()
                    refreshLayout?.finishRefresh()
                    listener?.onComplete(it)
                }
            }, {
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()
                listener?.onError(it)
                LoggerProvider.logger.e(tag, "loadData:: onError ${it.message}")
            })
    }

    fun setRefreshLayout(refreshLayout: UiKitRefreshLayout): UiKitRecyclerViewPage {
        this.refreshLayout = refreshLayout
        setupRecyclerView()
        return this
    }

    fun refreshItem(position: Int) {
        // The bound is the adapter's itemCount, not the page's data count.
        if ((adapter?.itemCount ?: 0) > position) {
            adapter?.notifyItemChanged(position)
        }
    }

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun removeHeadView(headView: RecyclerItem<*, out RecyclerView.ViewHolder>) {
        if (headViews.contains(headView)) {
            headViews.remove(headView)
        }
        adapter?.removeHeader(headView)
    }

    fun removeItem(index: Int, notify: Boolean = false): Any? {
        return if (notify) {
            adapter?.removeItemAt(index)
        } else {
            // Without notify, removal is bounds-checked against the data count and returns null
            // when out of range, and the adapter is not notified.
            if (index in 0 until itemCount) {
                adapter?.dataItems?.removeAt(index)
            } else {
                null
            }
        }
    }

    fun setListener(listener: PageListener): UiKitRecyclerViewPage {
        this.listener = listener
        return this
    }

    fun setDebugMode(isDebug: Boolean): UiKitRecyclerViewPage {
        debugMode = isDebug
        return this
    }

    fun setKeepDataWhenEmpty(notClearDataWhenDataEmpty: Boolean): UiKitRecyclerViewPage {
        keepDataWhenEmpty = notClearDataWhenDataEmpty
        return this
    }

    fun refresh() {
        loadData(recyclerView.context, true, 0)
    }
}
