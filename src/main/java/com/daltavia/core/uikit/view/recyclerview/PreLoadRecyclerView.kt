/*
 * Extends RecyclerView with a preload trigger. A scroll listener added at construction checks, on
 * each scroll state change, whether the last visible item lies within preLoadInterval of the
 * adapter's end, and if so calls the OnPreLoadListener. The scroll direction is recorded from
 * onScrolled, and shouldPreLoad adds an 800 ms time gate. Every scroll event is then passed on to
 * an optional OnPreLoadScrollListener.
 */
package com.daltavia.core.uikit.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PreLoadRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private val TAG = PreLoadRecyclerView::class.java.simpleName
    private var onPreLoadScrollListener: OnPreLoadScrollListener? = null
    private var preLoadListener: OnPreLoadListener? = null
    /**
     * Count of items from the end at which preloading starts. With 1, the callback fires only once
     * the final item is visible.
     */
    private var preLoadInterval = 6
    /**
     * Overwritten on every onScrolled call, so it reflects only the most recent step. A zero or
     * upward step clears it and blocks preloading at the next state change.
     */
    var mIsDownScroll = false
    /**
     * Time of the latest shouldPreLoad call. It is 0 until the first call, so that first call
     * always passes the gate.
     */
    private var lastPreLoadTime: Long = 0

    init {
        initScrollListener(context)
    }

    /**
     * 初始化滑动事件
     */
    fun initScrollListener(context: Context) {
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A missing adapter counts as zero items, which skips the trigger in every branch.
                val totleItemCount = recyclerView.adapter?.itemCount ?: 0
                // Runs on every state change, not only when scrolling goes idle, so one gesture
                // can reach this several times. shouldPreLoad keeps those repeats from firing
                // together.
                when (recyclerView.layoutManager) {
                    is LinearLayoutManager -> {
                        (recyclerView.layoutManager as LinearLayoutManager).also { layoutManager ->
                            if (totleItemCount > 0) {
                                // Fires when the last visible position is at least itemCount minus preLoadInterval,
                                // e.g. 20 items with interval 6 fire from 14. shouldPreLoad()
                                // restarts its timer whenever it runs, even if mIsDownScroll then
                                // fails.
                                if (layoutManager.findLastVisibleItemPosition() >= totleItemCount - preLoadInterval && shouldPreLoad() && mIsDownScroll) {
                                    preLoadListener?.onPreLoad()
                                }
                            }
                        }
                    }
                    is GridLayoutManager -> {
                        (recyclerView.layoutManager as GridLayoutManager).also { layoutManager ->
                            if (totleItemCount > 0) {
                                // Short-circuit order matters here. shouldPreLoad runs, and resets
                                // its timer, only after the position test passes, and the
                                // direction flag is checked last.
                                if (layoutManager.findLastVisibleItemPosition() >= totleItemCount - preLoadInterval && shouldPreLoad() && mIsDownScroll) {
                                    preLoadListener?.onPreLoad()
                                }
                            }
                        }
                    }
                    is StaggeredGridLayoutManager -> {
                        (recyclerView.layoutManager as StaggeredGridLayoutManager).also { layoutManager ->
                            val positions = layoutManager.findLastVisibleItemPositions(null)
                            // Reaching the threshold in either of the first two spans is enough to
                            // fire the callback.
                            if (totleItemCount > 0 && (positions[0] >= totleItemCount - preLoadInterval || positions[1] >= totleItemCount - preLoadInterval) && shouldPreLoad() && mIsDownScroll) {
                                preLoadListener?.onPreLoad()
                            }
                        }
                    }
                }
                // The outside listener hears the state change only after any preload callback has
                // run.
                onPreLoadScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mIsDownScroll = dy > 0
                onPreLoadScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * 设置开始预加载的条目间隔
     */
    fun setPreLoadInterval(count: Int) {
        preLoadInterval = count
    }

    /**
     * 设置滚动监听
     */
    fun setOnPreLoadScrollListener(listener: OnPreLoadScrollListener?) {
        onPreLoadScrollListener = listener
    }

    /**
     * 设置预加载监听
     */
    fun setPreLoadListener(listener: OnPreLoadListener?) {
        preLoadListener = listener
    }

    /**
     * 是否应该接发预加载监听回调
     */
    private fun shouldPreLoad(): Boolean {
        // Passes only when more than 800 ms have passed since the previous call. For example,
        // calls at 1000 and 1500 ms return false for the second. The timestamp is overwritten
        // either way, so a run of calls spaced under 800 ms apart keeps blocking.
        val canPreLoad = System.currentTimeMillis() - lastPreLoadTime > 800
        lastPreLoadTime = System.currentTimeMillis()
        return canPreLoad
    }

    /**
     * 预加载监听接口
     */
    interface OnPreLoadListener {
        /**
         * 预加载回调
         */
        fun onPreLoad()
    }

    /**
     * 滚动回调接口
     */
    interface OnPreLoadScrollListener {
        /**
         * 滚动状态变化回调
         */
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)

        /**
         * 滚动回调
         *
         * @param dx           x方向移动距离
         * @param dy           y方向移动距离
         */
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }
}
