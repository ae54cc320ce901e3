package com.daltavia.core.uikit.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import g.r.a.a.a.j_2
import g.r.a.a.e.b
import g.r.a.a.e.d

/**
 * Forwards refresh and load-more events from the d and b overrides to one OnRefreshCallback.
 */
class RefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs), d, b {
    private val TAG = RefreshLayout::class.java.simpleName
    private var onRefreshListener: OnRefreshCallback? = null

    init {
        initListeners()
    }

    override fun d(refreshLayout: j_2) {
        onRefreshListener?.onRefresh()
    }

    override fun b(refreshLayout: j_2) {
        onRefreshListener?.onLoadMore()
    }

    fun initListeners() {
        W(this)
        V(this)
    }

    fun finishRefresh() {
        this.C()
    }

    fun finishLoadMore() {
        this.H()
    }

    fun finishAllRequests() {
        // Closes both pending states in one call, load-more first.
        finishLoadMore()
        finishRefresh()
    }

    fun setRefreshEnable(enable: Boolean) {
        this.T(enable)
    }

    fun setLoadMoreEnable(enable: Boolean) {
        this.S(enable)
    }

    /**
     * Only one callback is kept; a new one replaces the old, and null stops forwarding.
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
