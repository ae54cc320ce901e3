/*
 * Wraps SmartRefreshLayout so that the view registers itself as the library's refresh and
 * load-more listener when it is built. Each event is then forwarded to one optional
 * RefreshListener, and a pull-down or pull-up analytics event is reported afterwards. setListener
 * wraps two lambdas in RefreshCallbacks and installs them, replacing any earlier listener. The
 * stop methods end the library's refresh and load-more states.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.refresh.PullDownRefresh
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import ui.transition.PullUpPageTransition

/**
 * The wrapper class of [SmartRefreshLayout]
 */
class UiKitRefreshLayout : SmartRefreshLayout, OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds one listener only; a new one replaces the old, and with null, events still reach
     * analytics.
     */
    private var listener: RefreshListener? = null
    private var overloadRefreshListener: OverloadRefreshListener? = null
    private val TAG = UiKitRefreshLayout::class.java.simpleName
    /**
     * An event is tracked only when the tracker profile's currentTitle equals one of these
     * entries; a null title never matches.
     */
    private val supportTitles = arrayOf(
        "首页推荐",
        "首页同城",
        "交友tab",
        "相亲tab",
        "专属tab",
        "15天礼物赠送榜",
        "动态推荐",
        "动态好友",
        "动态好友",
        "好友脚印",
        "小队tab",
        "个人动态"
    )

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Here `this` is an OnRefreshListener, so the library's setter is chosen, not the
        // RefreshListener overload below.
        setOnRefreshListener(this)
        setOnLoadMoreListener(this)
    }

    // Only tracks events on the pages listed in supportTitles
    private fun trackEvent(event: AnalyticsEvent) {
        // If the service or its profile is missing, nothing is tracked.
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)

        val profile = tracker?.getProfile()
        if (supportTitles.contains(profile?.currentTitle)) {
            tracker?.track(event)
        }
    }

    /**
     * Exposes the library's current header, or null if none is set.
     */
    val header: RefreshHeader?
        get() = mRefreshHeader

    fun getOverloadRefreshListener(): OverloadRefreshListener? {
        return null
    }

    fun setRefreshEnable(enable: Boolean) {
        setEnableRefresh(enable)
    }

    fun setLoadMoreEnable(enable: Boolean) {
        setEnableLoadMore(enable)

    }

    fun stopRefresh() {
        finishRefresh()

    }

    fun stopLoadMore() {
        this.finishLoadMore()

    }

    fun stopRefreshAndLoadMore() {
        stopRefresh()
        stopLoadMore()

    }

    /**
     * If you want to use [UiKitRefreshLayout][RefreshListener], please set implements [RefreshListener]
     */
    fun setOnRefreshListener(listener: RefreshListener?) {
        this.listener = listener

    }

    fun setOverloadRefreshListener(listener: OverloadRefreshListener?) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The listener runs before tracking.
        listener?.onLoadMore()

        trackEvent(PullUpPageTransition())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        listener?.onRefresh()

        trackEvent(PullDownRefresh())
    }

    fun setListener(
        onRefresh: (() -> Unit)? = null,
        onLoadMore: (() -> Unit)? = null
    ): RefreshListener {
        val refreshCallbacks = RefreshCallbacks(onRefresh, onLoadMore)
        setOnRefreshListener(refreshCallbacks)
        // The callbacks are returned so the caller can keep them; either lambda left null makes
        // that event a no-op for the caller.
        return refreshCallbacks
    }

    interface RefreshListener {
        fun onRefresh() {}

        fun onLoadMore() {}
    }

    interface OverloadRefreshListener
}
