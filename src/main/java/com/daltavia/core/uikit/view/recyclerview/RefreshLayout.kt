/*
 * Wraps SmartRefreshLayout so that it registers itself as its own refresh and load-more listener
 * at construction. It relays both gestures to one OnRefreshCallback supplied by the caller.
 * finishAllRequests ends both indicators with a single call.
 */
package com.daltavia.core.uikit.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout as SmartRefreshApi
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Forwards refresh and load-more events from the onRefresh and onLoadMore overrides to one
 * OnRefreshCallback.
 */
class RefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs), OnRefreshListener, OnLoadMoreListener {
    private val TAG = RefreshLayout::class.java.simpleName
    /**
     * Null until setOnRefreshListener(OnRefreshCallback) is called, so gestures made before then
     * trigger no callback.
     */
    private var onRefreshListener: OnRefreshCallback? = null

    init {
        initListeners()
    }

    override fun onRefresh(refreshLayout: SmartRefreshApi) {
        onRefreshListener?.onRefresh()
    }

    override fun onLoadMore(refreshLayout: SmartRefreshApi) {
        onRefreshListener?.onLoadMore()
    }

    fun initListeners() {
        // The cast selects the library overload that takes an OnRefreshListener rather than this
        // class's OnRefreshCallback setter.
        setOnRefreshListener(this as OnRefreshListener)
        setOnLoadMoreListener(this)
    }

    override fun finishRefresh(): SmartRefreshApi {
        return super.finishRefresh()
    }

    override fun finishLoadMore(): SmartRefreshApi {
        return super.finishLoadMore()
    }

    /**
     * Ends both load-more and refresh, so a caller need not track which gesture started the
     * request.
     */
    fun finishAllRequests() {
        finishLoadMore()
        finishRefresh()
    }

    fun setRefreshEnable(enable: Boolean) {
        this.setEnableRefresh(enable)
    }

    fun setLoadMoreEnable(enable: Boolean) {
        this.setEnableLoadMore(enable)
    }

    /**
     * Has the same name as the library's listener setter but only stores the callback. The library
     * registration made in initListeners stays in place.
     */
    fun setOnRefreshListener(onRefreshCallback: OnRefreshCallback?) {
        onRefreshListener = onRefreshCallback
    }

    /**
     * 刷新控件回调
     */
    interface OnRefreshCallback {
        /**
         * 刷新
         */
        fun onRefresh()

        /**
         * 加载更多
         */
        fun onLoadMore()
    }
}
