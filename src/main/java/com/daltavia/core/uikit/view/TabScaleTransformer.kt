/*
 * Restyles the tabs of a SmartTabLayout as its ViewPager scrolls. For each page offset passed to
 * transformPage, it finds the matching tab's title, red-dot and bottom-line views. Title size
 * moves between the unselected and selected sizes by distance from center, and bold text and the
 * selected color apply within 0.7 of center. The red dot's margins move only for the tab index set
 * through setNeedShowDotTabIndex. Restyling is posted to the title view, then each transformer in
 * the list gets the same page and offset.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.log6.LogFacade
import app.refresh.LoggerProvider
import app.util7.ScreenUtils
import cn.com.elradex.live.businiss.view.scaletablayout.IViewPagerTransformer
import com.ogaclejapan.smarttablayout.SmartTabLayout
import kotlin.math.abs

class TabScaleTransformer(
    val tabLayout: SmartTabLayout?,
    val adapter: PagerAdapter?,
    val textSelectSize: Float,
    val textUnSelectSize: Float,
    val defaultTextColor: String?,
    var selectedTextColor: String?
) : ViewPager.PageTransformer {
    private val tag: String = TabScaleTransformer::class.java.simpleName
    private var needAutoHideDot: Boolean = true
    private var needShowDotTabIndex: Int = -1
    /**
     * Negative, so the dot is pulled past its anchor edges, and every margin below derived from it
     * is negative too.
     */
    private val dotMargin: Int = -ScreenUtils.dp2px(2f)
    var transformers: List<IViewPagerTransformer>? = null

    companion object {
        fun updateTabStyle(
            position: Float,
            view: TextView,
            transformer: TabScaleTransformer,
            tabPosition: Int,
            redDotView: TextView?,
            bottomLineView: TextView?
        ) {
            // Size is linear in the offset: with sizes 18 and 14, offset 0.5 gives 18 - |4 × 0.5|
            // = 16, and ±1 gives 14, matching the outside branch.
            if (position >= -1 && position <= 1) {
                // 当前tab正在选中
                view.textSize =
                    transformer.textSelectSize - abs((transformer.textSelectSize - transformer.textUnSelectSize) * position)

                if (transformer.needShowDotTabIndex == tabPosition && redDotView != null && redDotView.visibility == View.VISIBLE) {
                    (redDotView.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        // With d = dotMargin (negative), bottom margin is 2d - 4|d|(1 - |p|): 6d
                        // at center and 2d at ±1. Start margin runs from 3d to d. The edge values
                        // equal those set in the outside branch, so the dot does not jump when the
                        // offset leaves [-1, 1].
                        val bottomMargin =
                            transformer.dotMargin * 2 - abs((transformer.dotMargin * 4) * (1 - abs(position)))
                        val marginStart =
                            transformer.dotMargin - abs((transformer.dotMargin * 2) * (1 - abs(position)))
                        this.bottomMargin = bottomMargin.toInt()
                        this.setMarginStart(marginStart.toInt())

                        redDotView.layoutParams = this
                    }
                }
                LogFacade.info(
                    transformer.tag,
                    "TabScaleTransformer::needShowDotTabIndex = ${transformer.needShowDotTabIndex}, needAutoHideDot = ${transformer.needAutoHideDot}"
                )
                // Hides only at exactly zero offset, and only when auto-hide is on and this tab is
                // not the dot tab. The views are never made visible again here.
                if (position == 0f && (transformer.needShowDotTabIndex == -1 || transformer.needShowDotTabIndex != tabPosition) && transformer.needAutoHideDot) {
                    bottomLineView?.visibility = View.INVISIBLE
                    redDotView?.visibility = View.INVISIBLE
                }
            } else {
                view.textSize = transformer.textUnSelectSize
                if (transformer.needShowDotTabIndex == tabPosition) {
                    (redDotView?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        bottomMargin = transformer.dotMargin * 2
                        setMarginStart(transformer.dotMargin)

                        redDotView?.layoutParams = this
                    }
                }
            }
            if (position >= -0.7 && position <= 0.7) {
                // 选中字体加粗
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // 设置未选中颜色
            if (!transformer.defaultTextColor.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                view.setTextColor(Color.parseColor(transformer.defaultTextColor))
            }
            // 设置选中颜色
            if (position >= -0.7 && position <= 0.7 && !transformer.selectedTextColor.isNullOrEmpty()) {
                view.setTextColor(Color.parseColor(transformer.selectedTextColor))
            }
        }
    }

    fun setNeedShowDotTabIndex(index: Int) {
        this.needShowDotTabIndex = index
    }

    fun setNeedAutoHideDot(needAutoHideDot: Boolean) {
        this.needAutoHideDot = needAutoHideDot
    }

    override fun transformPage(page: View, position: Float) {
        // A negative result, such as PagerAdapter's default POSITION_UNCHANGED (-1), is raised by
        // one, so -1 maps to tab 0.
        var currentPosition = adapter?.getItemPosition(page) ?: 0
        LoggerProvider.logger.i(tag, "transformPage :: position = $position, tab = $currentPosition")
        if (currentPosition < 0) currentPosition = (adapter?.getItemPosition(page) ?: 0) + 1
        val tabContainer = tabLayout?.getTabAt(currentPosition)
        val view = tabContainer?.findViewById<TextView>(R.id.tabTitle)
        val bottomLineView = tabContainer?.findViewById<TextView>(R.id.tab_bottom_line)
        val redDotView = tabContainer?.findViewById<TextView>(R.id.pb_red_dot)
        // Returning here also skips the extra transformers below for this call.
        if (view == null) {
            return
        }

        // The lambda captures this call's offset and tab index, so each posted update applies the
        // values of the frame that queued it.
        view.post {
            updateTabStyle(position, view, this, currentPosition, redDotView, bottomLineView)
        }
        if (!transformers.isNullOrEmpty()) {
            transformers?.forEach {
                it.transformPage(page, position)
            }
        }
    }
}
