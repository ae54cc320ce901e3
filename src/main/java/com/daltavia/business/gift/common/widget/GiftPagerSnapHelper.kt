/*
 * Paging snap helper for a RecyclerView in which each page spans one full RecyclerView width or
 * height and holds pageItemCount adapter items. A fling moves at most one page: onFling puts the
 * neighbouring page into targetIndex and smooth-scrolls there. When scrolling goes idle,
 * onScrollEnd commits targetIndex to currentPageIndex and notifies listeners. For scrolls that
 * stop without a handled fling, findSnapView stores the nearest page in targetIndex, and the base
 * SnapHelper scrolls by calculateDistanceToFinalSnap, which measures from targetIndex and the
 * scroll offset. isSmoothScrolling blocks flings and snapping from the moment onFling starts an
 * animation until the next drag.
 */
package com.daltavia.business.gift.common.widget

import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

import app.log6.LogFacade

/**
 * <p>Description: 分页助手，禁用惯性滑动
 *
 */

open class GiftPagerSnapHelper constructor(pageItemCount: Int) : PagerSnapHelper() {

    val TAG = "ViewPagerSnapHelper"


    /**
     * 外部回调接口，页面索引变化时回调
     */
    interface PageListener {
        fun onPageChanged(pageIndex: Int)
    }

    private var recyclerView: RecyclerView? = null
    /**
     * Adapter items per page; it is the divisor in fixPagerIndex and the multiplier in
     * findTargetSnapPosition.
     */
    var pageItemCount = pageItemCount
        private set
    private var pageListeners: ArrayList<PageListener>? = null
    /**
     * Committed page. It changes only in onFling's catch-up step, onScrollEnd or
     * setCurrentPageIndex, and it is the value listeners receive.
     */
    private var currentPageIndex = 0
    /**
     * Page the current scroll is heading for. Every distance calculation multiplies it by the page
     * width or height.
     */
    private var targetIndex = RecyclerView.NO_POSITION
    /**
     * Set when onFling starts smoothScrollBy and cleared only when a drag begins or through
     * setSmoothScrolling, so it stays true after the animation settles.
     */
    private var isSmoothScrolling = false
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    //**********
    // 父类方法
    //**********


    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        LogFacade.debug(TAG, "findTargetSnapPosition :: velocityX = $velocityX, velocityY = $velocityY")
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION
        }
        if (layoutManager.itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        // 修正并获取页面索引
        targetIndex = fixPagerIndex(getPagerIndex(velocityX, velocityY))
        LogFacade.debug(TAG, "mTargetIndex = $targetIndex, mPageItemCount = $pageItemCount")

        // Converts the page to its first adapter position, e.g. page 2 at 8 items per page gives
        // position 16.
        return targetIndex * pageItemCount
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        LogFacade.debug(TAG, "onFling :: velocityX = $velocityX, velocityY = $velocityY")
        // Each early return gives false, which leaves the fling to RecyclerView's own fling
        // handling.
        if (recyclerView == null) {
            return false
        }
        if (recyclerView!!.layoutManager == null) {
            return false
        }
        if (recyclerView!!.adapter == null) {
            return false
        }
        if (isSmoothScrolling) {
            // 动画进行中，不能触发滑动
            return false
        }
        // 获取最小滑动偏移量
        val minFlingVelocity = recyclerView!!.minFlingVelocity

        // 手势动作强到触发快速滑动
        val handle = (abs(velocityY) > minFlingVelocity || abs(velocityX) > minFlingVelocity)
        LogFacade.debug(TAG, "onFling :: minFlingVelocity = $minFlingVelocity, velocityX = $velocityX, velocityY = $velocityY")
        LogFacade.debug(TAG, "onFling :: handle = $handle")
        if (handle) {
            // 完成上一次动画
            val reached = calculateScrollDistance(recyclerView!!.layoutManager!!)
            if (targetIndex != RecyclerView.NO_POSITION && targetIndex != currentPageIndex && reached[0] == 0 && reached[1] == 0) {
                currentPageIndex = targetIndex
                notifyPageChanged()
            }
            // Positive velocity on either axis is tested first, so velocityX > 0 with velocityY <
            // 0 moves forward. fixPagerIndex keeps the result inside the page range and one step
            // from currentPageIndex.
            LogFacade.debug(TAG, "onFling :: mCurrentPageIndex=$currentPageIndex")

            // 滑动方向判定
            targetIndex = if (velocityX > 0 || velocityY > 0) {
                // 手势向上滑或向左滑
                // postion ++
                fixPagerIndex(currentPageIndex + 1)
            } else if (velocityX < 0 || velocityY < 0) {
                // 手势向下滑或向右滑
                // postion --
                fixPagerIndex(currentPageIndex - 1)
            } else {
                fixPagerIndex(currentPageIndex)
            }
            LogFacade.debug(TAG, "onFling :: mTargetIndex=$targetIndex")

            // 翻到目标位置
            val spanDistance = calculateScrollDistance(recyclerView!!.layoutManager!!)
            LogFacade.debug(TAG, "onFling :: spanDistance = (" + spanDistance[0] + ", " + spanDistance[1] + ")")
            // smoothScrollBy with zero distance starts no scroll and so produces no IDLE state
            // change, which is why onScrollEnd is called directly here.
            if (spanDistance[0] == 0 && spanDistance[1] == 0) {
                // 实际没有发生位移，直接触发滑动完成事件
                onScrollEnd()
            } else {
                // 平滑滚动到目标页
                isSmoothScrolling = true
                // The flag stays set after this animation ends; until the next drag it makes
                // onFling return false and findSnapView return null.
                recyclerView!!.smoothScrollBy(spanDistance[0], spanDistance[1])
            }
        }

        // True consumes the fling so RecyclerView does not run its own fling; a fling below
        // minFlingVelocity on both axes returns false.
        return handle
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // recyclerView must be set before super, because the base attach can snap at once, and
        // that path calls findSnapView, which reads this field.
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
        // onScrollEnd runs from this listener on every IDLE state.
        this.recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * The first child is returned only as a non-null signal that a snap is needed. The distance
     * comes from calculateDistanceToFinalSnap using targetIndex, which this method sets to the
     * nearest page at zero velocity.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // 最后停留的页对齐用
        LogFacade.debug(TAG, "findSnapView ::")
        if (recyclerView == null) {
            return null
        }
        val childCount = recyclerView?.layoutManager?.childCount ?: 0
        val posIndex = getPagerIndex(0, 0)
        LogFacade.debug(TAG, "findSnapView :: childCount = $childCount, pagerIndex = $posIndex")
        if (childCount == 0 || isSmoothScrolling) {
            // 正在fling，第一页不对齐，没有需要对齐的页面
            return null
        }
        targetIndex = posIndex
        LogFacade.debug(TAG, "findSnapView :: mTargetIndex = $targetIndex")

        // 取第一个子View
        val rootView = recyclerView?.layoutManager?.getChildAt(0)
        val snapView = rootView
        return snapView
    }

    /**
     * Ignores targetView and measures from targetIndex. With width 1080, targetIndex 2 and
     * horizontal offset 2000, the snap distance is 2160 - 2000 = 160 px; an axis that cannot
     * scroll stays 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        // 滑动目标位置
        val out = intArrayOf(0, 0)
        if (recyclerView == null) {
            return out
        }
        if (layoutManager.canScrollHorizontally()) {
            // 目标到位置偏移量=目标位置坐标-当前位置坐标
            out[0] = targetIndex * recyclerView!!.measuredWidth - recyclerView!!.computeHorizontalScrollOffset()
        } else {
            out[0] = 0
        }
        // 目标到位置偏移量=目标位置坐标-当前位置坐标
        if (layoutManager.canScrollVertically()) {
            out[1] = targetIndex * recyclerView!!.measuredHeight - recyclerView!!.computeVerticalScrollOffset()
        } else {
            out[1] = 0
        }
        LogFacade.debug(TAG, "calculateDistanceToFinalSnap :: out = {" + out[0] + ", " + out[1] + "}")
        return out
    }

    /**
     * RecyclerView滑动状态监听
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            updateScrollState(newState)
            when (newState) {
                // IDLE follows both drags and fling animations; onScrollEnd decides whether
                // targetIndex is committed.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    LogFacade.debug(TAG, "onScrollStateChanged :: IDLE")
                    // 已停下
                    // 当前滑动已停止
                    onScrollEnd()
                }
                // A new drag is the only place the listener clears isSmoothScrolling, which turns
                // flings and snapping back on.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    LogFacade.debug(TAG, "onScrollStateChanged :: DRAGGING")
                    // dragging，手指拖拽状态，可以滑行到其他页
                    setSmoothScrolling(false)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> LogFacade.debug(TAG, "onScrollStateChanged :: SETTING")
                else -> {
                }
            }
        }
    }

    private fun updateScrollState(newState: Int) {
        scrollState = newState
    }

    //**********
    // 自定义方法
    //**********
    /**
     * 计算页面位置
     */
    fun getPagerIndex(velocityX: Int, velocityY: Int): Int {
        // Without an attached RecyclerView or layout manager the page is 0; if neither axis can
        // scroll, index stays 0.
        if (recyclerView == null || recyclerView?.layoutManager == null) {
            return 0
        }
        LogFacade.debug(TAG, "getPagerIndex :: velocityX = $velocityX, velocityY = $velocityY")

        //当前停留的页面位置
        var index = 0
        // 偏移量
        val offset = recyclerView!!.computeVerticalScrollOffset()
        val offset2 = recyclerView!!.computeHorizontalScrollOffset()
        // 前一页偏移量
        val prePageIndex = currentPageIndex * recyclerView!!.measuredHeight
        // prePageIndex and prePageIndex2 are the scroll offsets where the current page starts, not
        // indexes.
        val prePageIndex2 = currentPageIndex * recyclerView!!.measuredWidth
        // Vertical wins when both axes scroll. The result is relative to currentPageIndex, not
        // pageIndex. With height 1000 and currentPageIndex 2: offset 3000 is an exact page and
        // returns 3. Offset 2300 (past the start, remainder 300) gives 2, or 3 if velocityY > 0.
        // Offset 2600 gives 3. Offset 1700 (before the start, remainder 700) gives 2, or 1 if
        // velocityY < 0. Offset 1300 gives 1. The horizontal branch mirrors this with width and
        // velocityX.
        if (recyclerView!!.layoutManager!!.canScrollVertically()) {
            //偏移量除以页面尺寸的余数
            val remainder = offset * 1.0f % recyclerView!!.measuredHeight
            //页面位置
            val pageIndex = floor((offset * 1.0f / recyclerView!!.measuredHeight).toDouble()).toInt()
            //偏移量是否为页面尺寸的整数倍（整分页）
            val isIntegerPage = remainder == 0f
            //状态判定
            if (isIntegerPage) {
                // 恰好是完整页面
                return pageIndex
            }
            //不是0~n之间的整数
            if (prePageIndex <= offset) {
                //前一页，下一页
                if (remainder >= recyclerView!!.measuredHeight / 2) {
                    //偏移量大于等于页面高度的一半，就滑倒下一页
                    index = currentPageIndex + 1
                } else if (velocityY > 0) {
                    //向上滑
                    index = currentPageIndex + 1
                } else {
                    //向下滑
                    index = currentPageIndex
                }
            } else {
                //前一页，上一页
                if (remainder >= recyclerView!!.measuredHeight / 2) {
                    //偏移量大于等于页面高度的一半，停留在当前页，向下滑时到上一页
                    index = if (velocityY >= 0) currentPageIndex else currentPageIndex - 1
                } else {
                    //偏移量小于页面高度的一半，就滑倒上一页
                    index = currentPageIndex - 1
                }
            }
        } else if (recyclerView!!.layoutManager!!.canScrollHorizontally()) {
            //偏移量除以页面尺寸的余数
            val remainder = offset2 * 1.0f % recyclerView!!.measuredWidth
            //页面位置
            val pageIndex = floor((offset2 * 1.0f / recyclerView!!.measuredWidth).toDouble()).toInt()
            //偏移量是否为页面尺寸的整数倍（整分页）
            val isIntegerPage = remainder == 0f
            //状态判定
            if (isIntegerPage) {
                // 恰好是完整页面
                return pageIndex
            }
            //不是0~n之间的整数
            if (prePageIndex2 <= offset2) {
                //前一页，下一页
                if (remainder >= recyclerView!!.measuredWidth / 2) {
                    //偏移量大于等于页面宽度的一半，就滑倒下一页
                    index = currentPageIndex + 1
                } else if (velocityX > 0) {
                    //向左滑
                    index = currentPageIndex + 1
                } else {
                    //向右滑
                    index = currentPageIndex
                }
            } else {
                //前一页，上一页
                if (remainder >= recyclerView!!.measuredWidth / 2) {
                    //偏移量大于等于页面宽度的一半，停留在当前页，向右滑时到上一页
                    index = if (velocityX >= 0) currentPageIndex else currentPageIndex - 1
                } else {
                    //偏移量小于页面宽度的一半，就滑倒上一页
                    index = currentPageIndex - 1
                }
            }
        }
        // Not clamped here; findTargetSnapPosition passes the result through fixPagerIndex, while
        // findSnapView and onScrollEnd use it as is.
        return index
    }

    /**
     * 页面位置变化通知
     */
    fun notifyPageChanged() {
        // Fires on every commit without comparing to the previous index.
        if (pageListeners != null) {
            // Listeners run in the order added, each with currentPageIndex; if none was ever
            // added, the list is null and nothing runs.
            for (pg in pageListeners!!) {
                pg.onPageChanged(currentPageIndex)
            }
        }
    }

    /**
     * RecyclerView拖动距离计算
     * 当前所在view距离目标view的距离
     */
    fun calculateScrollDistance(layoutManager: RecyclerView.LayoutManager): IntArray {
        // 滑动目标位置
        val out = intArrayOf(0, 0)
        // Same formula as calculateDistanceToFinalSnap but callable directly. A zero pair means
        // the scroll already sits at the start of page targetIndex.
        if (recyclerView == null) {
            return out
        }
        if (layoutManager.canScrollHorizontally()) {
            // 目标到位置偏移量=目标位置坐标-当前位置坐标
            out[0] = targetIndex * recyclerView!!.measuredWidth - recyclerView!!.computeHorizontalScrollOffset()
        } else {
            out[0] = 0
        }
        // 目标到位置偏移量=目标位置坐标-当前位置坐标
        if (layoutManager.canScrollVertically()) {
            out[1] = targetIndex * recyclerView!!.measuredHeight - recyclerView!!.computeVerticalScrollOffset()
        } else {
            out[1] = 0
        }
        LogFacade.debug(TAG, "calculateDistanceToFinalSnap :: out = {" + out[0] + ", " + out[1] + "}")
        return out
    }

    /**
     * 修正页面索引
     */
    fun fixPagerIndex(curIndex: Int): Int {
        LogFacade.debug(TAG, "fixPagerIndex :: curIndex = $curIndex")
        // Needs an attached RecyclerView with a layout manager. A trailing partial page counts as a
        // page: 20 items at 8 per page give maxIndex 2; no items give -1, clamped to 0 below.
        val maxIndex = (recyclerView!!.layoutManager!!.itemCount + pageItemCount - 1) / pageItemCount - 1
        // Relies on pageItemCount being at least 1. Any clamped index other than the current one
        // becomes a single step toward it, so pages are never skipped. Current page 1 and curIndex
        // 5, with 20 items at 8 per page, clamp to 2 and return 2. curIndex 0 from page 3 returns
        // 2.
        LogFacade.debug(TAG, "fixPagerIndex :: maxIndex = $maxIndex")
        // 防止越界
        var index: Int = max(0, min(curIndex, maxIndex))
        // 移除跳页
        index = if (index < currentPageIndex) {
            currentPageIndex - 1
        } else if (index > currentPageIndex) {
            // 相邻跳页
            currentPageIndex + 1
        } else {
            currentPageIndex
        }
        LogFacade.debug(TAG, "fixPagerIndex :: index = $index, mCurrentPageIndex=$currentPageIndex")
        return index
    }

    /**
     * The scroll listener also clears this flag on DRAGGING.
     */
    fun setSmoothScrolling(smoothScrolling: Boolean) {
        isSmoothScrolling = smoothScrolling
    }

    /**
     * 处理滑动停止后的页对齐
     */
    fun onScrollEnd() {
        LogFacade.debug(TAG, "onScrollEnd ::")
        // 滑动行为完全结束后，进行页面位置判定
        val index = getPagerIndex(0, 0)
        if (index == targetIndex) {
            // 滑动目标与计算位置相符
            // 重新修正当前页索引用于对其滑动
            currentPageIndex = targetIndex
            // 通知外部页面已切换
            notifyPageChanged()
        }
        LogFacade.debug(TAG, "onScrollEnd :: mCurrentPageIndex = $currentPageIndex, index = $index, mTargetIndex= $targetIndex")
    }

    /**
     * Sets the committed page without clamping, scrolling or notifying; getPagerIndex and
     * fixPagerIndex measure from this value afterwards.
     */
    fun setCurrentPageIndex(index: Int) {
        currentPageIndex = index
    }

    fun addPageListener(pageListener: PageListener?): GiftPagerSnapHelper {
        // The list is created even when the listener is null, and a listener added twice is called
        // twice.
        if (pageListeners == null) {
            // 创建队列
            pageListeners = ArrayList()
        }
        if (pageListener == null) {
            // 传入空接口数据
            return this
        }
        // 添加页面滑动事件
        pageListeners?.add(pageListener)
        return this
    }

    fun setTargetIndex(index: Int) {
        // Replaces the page that the distance methods and onScrollEnd compare against, with no
        // bounds check.
        targetIndex = index
    }
}
