/*
 * A RecyclerView that asks a PreLoadListener to load more once scrolling settles near the end of
 * the list. A scroll listener added in every constructor records the scroll direction in
 * onScrolled. In onScrollStateChanged it compares the last visible position with itemCount minus
 * mPreLoadInterval. Triggers are spaced at least 500ms apart by isValidInterval. Both scroll
 * events are then passed on to an optional OnPreLoadScrollListener.
 */
package com.daltavia.core.uikit.view.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.refresh.LoggerProvider

class UiKitPreLoadRecyclerView : RecyclerView {

    private var mPreLoadListener: PreLoadListener? = null
    private var mOnPreLoadScrollListener: OnPreLoadScrollListener? = null
    /**
     * Time of the last isValidInterval call in milliseconds; starting at 0 lets the first check
     * pass.
     */
    private var mStoreLastRequestTime: Long = 0
    private val TAG = UiKitPreLoadRecyclerView::class.java.simpleName

    private var mPreLoadTotalCount = 0
    // 标记滑动方向, 只响应上滑
    private var mIsDownScroll = true

    // 预加载的阈值
    private var mPreLoadInterval = 6

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A missing adapter counts as zero items, so no preload fires.
                val itemCount = recyclerView.adapter?.itemCount ?: 0

                when (recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        if (itemCount > 0) {
                            // E.g. 20 items and interval 6 fire once the last visible position is
                            // 14 or more. Because of short-circuiting, isValidInterval runs only
                            // when the position test passes, and it stamps the time even if the
                            // direction check then fails.
                            if ((recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= (itemCount - mPreLoadInterval)
                                    && isValidInterval() && mIsDownScroll) {
                                mPreLoadListener?.onPreLoad()
                            }
                        }
                    }
                    is GridLayoutManager -> {
                        if (itemCount > 0) {
                            if ((recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= (itemCount - mPreLoadInterval)
                                    && isValidInterval() && mIsDownScroll) {
                                mPreLoadListener?.onPreLoad()
                            }
                        }
                    }
                    is StaggeredGridLayoutManager -> {
                        // Returns one last position per span; reading end[0] and end[1] requires
                        // at least two spans. A trigger fires if either span reaches the
                        // threshold.
                        val end = (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                        LoggerProvider.logger.i(TAG, "end[0]: ${end[0]} end[1]: ${end[1]} itemcount-preload: ${recyclerView.adapter?.let { it.itemCount - mPreLoadInterval }
                                ?: 0}")
                        if (itemCount > 0) {
                            if ((end[0] >= (itemCount - mPreLoadInterval) || end[1] >= (itemCount - mPreLoadInterval))
                                    && isValidInterval() && mIsDownScroll) {
                                mPreLoadListener?.onPreLoad()
                            }
                        }
                    }
                }

                // Forwarded on every state change, after the preload check.
                mOnPreLoadScrollListener?.onScrollStateChanged2(recyclerView, newState)
            }

            // dy of zero also counts as scrolling toward the end, so a zero-distance callback
            // leaves preloading enabled.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy>0 上滑; dy<0 下滑
                mIsDownScroll = dy >= 0

                mOnPreLoadScrollListener?.onScrolled2(recyclerView, dx, dy)
            }
        })
    }

    fun setOnPreLoadScrollListener(mOnPreLoadScrollListener: OnPreLoadScrollListener?) {
        this.mOnPreLoadScrollListener = mOnPreLoadScrollListener
    }

    /**
     * Smaller values fire closer to the end; 0 fires only once the last item is visible.
     */
    fun setPreLoadInterval(mPreLoadInterval: Int) {
        this.mPreLoadInterval = mPreLoadInterval
    }

    fun setPreLoadListener(mPreLoadListener: PreLoadListener?) {
        this.mPreLoadListener = mPreLoadListener
    }

    interface PreLoadListener {
        fun onPreLoad()
    }

    private fun isValidInterval(): Boolean {
        // Calls at 1000ms and 1300ms return true then false; since every call resets the
        // timestamp, repeated calls less than 500ms apart keep returning false.
        val isTrue = System.currentTimeMillis() - mStoreLastRequestTime > 500
        mStoreLastRequestTime = System.currentTimeMillis()

        return isTrue
    }

    interface OnPreLoadScrollListener {
        fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int)
    }
}
