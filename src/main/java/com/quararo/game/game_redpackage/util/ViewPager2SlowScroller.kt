/*
 * Scrolls a ViewPager2 to a page at a fixed pace by driving its inner RecyclerView's layout
 * manager with a custom LinearSmoothScroller. The scroller is built once and reused, and its
 * target is reset before each scroll.
 */
package com.quararo.game.game_redpackage.util

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.log6.LogFacade

class ViewPager2SlowScroller(private val viewPager2: ViewPager2, private val scrollDuration: Int) {
    // 根据 viewPager 初始化 scroller
    private val scroller =
        object : LinearSmoothScroller(viewPager2.context) {
            // Returns scrollDuration for any distance, so every scroll takes the same number of
            // milliseconds.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return scrollDuration
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return scrollDuration.toFloat() / displayMetrics.densityDpi
            }
        }

    // 取出 RecyclerView 实现
    fun smoothScrollToItem(targetPosition: Int) {
        // Returns without scrolling if the first child is not a RecyclerView or its layout manager
        // is not a LinearLayoutManager.
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        LogFacade.info(TAG, "smoothScrollToItem: targetPosition=$targetPosition")
        scroller.targetPosition = targetPosition // 设置位置
        layoutManager.startSmoothScroll(scroller) // 用 scroller 滚动到目标位置
    }

    companion object {
        private const val TAG = "ViewPager2SlowScroller"
    }
}
