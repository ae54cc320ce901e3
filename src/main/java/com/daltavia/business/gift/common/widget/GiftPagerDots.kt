/*
 * Draws a row of small page-indicator dots in a LinearLayout for the gift panel and keeps one of
 * them selected. setDotCount and setSelectedIndex store the count and the selection, then post
 * buildDots to the container, which recreates every dot view. Page changes reported through
 * attachPager only restyle the existing dots via selectDot. dotCount and selectedIndex are shared
 * by all these paths, and refreshView2 applies the selected state again one posted frame later.
 * Nothing is drawn while the count is 1 or less.
 */
package com.daltavia.business.gift.common.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.log6.LogFacade
import app.res.values.DrawableIds
import app.util7.ScreenUtils
/**
 * 礼物面板的翻页指示点
 */
class GiftPagerDots {
    //上下文
    var context: Context? = null

    //容器View
    var container: LinearLayout? = null

    //点的总数Count
    private var dotCount = 0

    //被选中的点
    private var selectedIndex = 0

    //是否黑色背景
    private var blackBg = true

    val tag = GiftPagerDots::class.java.simpleName

    /**
     * The background flag is fixed here and only chooses which drawable each new dot gets in
     * buildDots.
     */
    constructor(context: Context, contentView: LinearLayout?, isBlackBg: Boolean) {
        this.context = context
        container = contentView
        blackBg = isBlackBg
    }


    /**
     * 监听RecyclerView的翻页,选中相应的dot
     * @param helper 帮助类
     */
    fun attachPager(helper: GiftPagerSnapHelper?) {
        // The listener stores the page in selectedIndex before restyling, so a later rebuild or
        // refresh keeps the same page selected.
        val pageListener: GiftPagerSnapHelper.PageListener =
            object : GiftPagerSnapHelper.PageListener {
                override fun onPageChanged(index: Int) {
                    selectedIndex = index
                    selectDot(index)
                    LogFacade.debug(tag, "attachRecyclerPager :: index = $index")
                }
            }
        // With a null helper no listener is registered, and the dots change only through the
        // setters.
        helper?.addPageListener(pageListener)
    }

    /**
     * 设置点堆
     */
    fun setDotCount(count: Int, highIndex: Int) {
        // A negative count or index is ignored entirely.
        if (count >= 0 && highIndex >= 0) {
            // Skipping an unchanged pair avoids removing and recreating all the dot views.
            if (dotCount == count && selectedIndex == highIndex) {
                return
            }
            dotCount = count
            // An index past the end is clamped to the last dot, e.g. count 5 and highIndex 7
            // select index 4.
            selectedIndex = if (highIndex < count) {
                highIndex
            } else {
                count - 1
            }
            // The rebuild is posted to the container's message queue, so the views change after
            // this call returns, and only if a container was given.
            container?.post(Runnable { buildDots() })
            LogFacade.info(tag, "setDotCount :: count = $count, hightIndex = $highIndex")
        }
    }

    /**
     * 重新配置礼物面板的导航点堆
     *
     * @param index
     */
    fun setSelectedIndex(index: Int) {
        // Clamps the same way as setDotCount but against the current dotCount, and has no
        // unchanged check, so every call triggers a rebuild.
        selectedIndex = if (index < dotCount) {
            index
        } else {
            dotCount - 1
        }
        container?.post(Runnable { buildDots() })
    }

    /**
     * 根据选中情况初始化点堆
     */
    private fun buildDots() {
        // All old dots are removed first, so with 0 or 1 dots the container is left empty.
        container?.removeAllViews()
        val dotCountNum = dotCount
        if (dotCountNum > 1) {
            for (i in 0 until dotCountNum) {
                val dot = View(context)
                if (blackBg) {
                    dot.setBackgroundResource(DrawableIds.dotBlackBg)
                } else {
                    dot.setBackgroundResource(DrawableIds.dotNormalBg)
                }
                // addView gives the dot LinearLayout params, which styleDot relies on when it
                // casts them.
                container?.addView(dot, i)
                // Only the build pass sets gravity, weight and margins, and later selection
                // changes keep these values.
                styleDot(dot, i == selectedIndex, true)
            }
            LogFacade.debug(tag, dotCount.toString() + "")
            refreshView2()
        }
    }

    /**
     * 选中指定位置的点，位置越界时选中第一个
     *
     * @param position 要选中的位置
     */
    fun selectDot(position: Int) {
        LogFacade.debug(tag, "checkOneDot :: position = $position")
        val group = container ?: return
        // An out-of-range position, including a negative one, falls back to the first dot, e.g.
        // position 6 with 5 children selects 0.
        val checkIdx = if (position < 0 || position >= group.childCount) 0 else position
        LogFacade.debug(tag, "checkOneDot :: checkIdx = $checkIdx")
        val count = group.childCount
        // Every child is cleared first, so at most one stays selected.
        for (index in 0 until count) {
            val child = group.getChildAt(index)
            if (child != null) {
                styleDot(child, false)
            }
        }
        val current = group.getChildAt(checkIdx)
        if (current != null) {
            styleDot(current, true)
        }
        refreshView2()
    }

    /**
     * 主动刷新点堆
     */
    fun refreshView2() {
        LogFacade.info(tag, "refreshView() ")
        // A single dot or no dots is never shown, so there is nothing to refresh.
        if (dotCount <= 1) {
            return
        }

        container?.let {
            it.requestLayout()
            it.postInvalidate()
            // The selected state is set again on the next posted frame for the dot at
            // selectedIndex, and a missing child there is skipped.
            it.post { it.getChildAt(selectedIndex)?.isSelected = true }
        }
    }


    /**
     * 设置单个点的尺寸和选中状态
     *
     * @param dot   container 的子View
     * @param isSelected  是否被选中
     * @param   withMargins 是否设置居中、权重和左右边距
     */
    private fun styleDot(dot: View, isSelected: Boolean, withMargins: Boolean = false) {
        // The cast requires the dot to be a child of a LinearLayout.
        val params: LinearLayout.LayoutParams = dot.layoutParams as LinearLayout.LayoutParams
        // Every dot is a 4dp square. With margins, each dot also takes 4dp on both sides, and
        // equal weights spread the dots evenly across the row.
        params.width = ScreenUtils.dp2px(4f)
        params.height = ScreenUtils.dp2px(4f)
        if (withMargins) {
            params.gravity = Gravity.CENTER
            params.weight = 1f
            params.leftMargin = ScreenUtils.dp2px(4f)
            params.rightMargin = ScreenUtils.dp2px(4f)
        }
        dot.layoutParams = params
        dot.isSelected = isSelected
    }
}
