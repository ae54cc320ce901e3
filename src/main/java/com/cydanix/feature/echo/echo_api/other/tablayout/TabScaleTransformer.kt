/*
 * Runs for each page as the ViewPager scrolls and restyles that page's tab title from the page
 * offset: the size eases between the selected and unselected values, and near the center the text
 * turns bold and takes the selected color. For the tab chosen by setSelectedPosition it also moves
 * an indicator view, and it hides the dot and indicator once another page settles. The
 * IViewPagerTransformer instances in transformers then receive the same call.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import com.cydanix.feature.echo.echo_api.other.tablayout.R

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import cn.com.elradex.live.businiss.view.scaletablayout.IViewPagerTransformer
import kotlin.math.abs
import app.util7.ScreenUtils

/**
 * TabLayout选中/未选中时文字不一样大
 */
class TabScaleTransformer(
    private val tabLayout: SmartTabLayout?,
    private val adapter: PagerAdapter?,
    private val selectedTextSize: Float,
    private val unselectedTextSize: Float,
    private val defaultTextColor: String? = null,
    private val selectedTextColor: String? = null
) : ViewPager.PageTransformer {

    private var currentPosition = -1 //显示小红点的index
    private val marginOffset = -ScreenUtils.dpToPx(2f) //偏移位置

    /**
     * Determine shall we show red dot or not, the parameter value means the index of Tab, the value -1 means dot hidden
     *
     * @param index If set value as -1, hide the red dot
     */
    fun setSelectedPosition(index: Int) {
        currentPosition = index
    }

    /**
     * v is the page's offset from center: 0 when fully shown and -1 or 1 one page away. The tab
     * index comes from the adapter; a negative result is queried again and raised by one, so -1
     * maps to tab 0.
     */
    @SuppressLint("NewApi")
    override fun transformPage(view: View, v: Float) {
        var position = adapter?.getItemPosition(view) ?: 0
        if (position < 0) {
            position = adapter?.getItemPosition(view)?.plus(1) ?: 0
        }
        val tabView = tabLayout?.getTabAt(position)
        val textView = tabView?.findViewById<TextView>(R.id.tabTitleText)
        val redDot = tabView?.findViewById<TextView>(R.id.tabRedDot)
        val indicatorView = tabView?.findViewById<TextView>(R.id.tabIndicator)
        textView ?: return
        // The styling is posted to the text view's queue, so it runs after this call returns and
        // after the transformers below.
        textView.post {
            if (v < -1 || v > 1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedTextSize)
                if (currentPosition == position) {
                    (indicatorView?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        bottomMargin = marginOffset * 2
                        marginStart = marginOffset
                        indicatorView?.layoutParams = this
                    }
                }
            } else {
                // Size is linear in |v|: with sizes 20 and 14, v = 0 gives 20, v = 0.5 gives 17
                // and |v| = 1 gives 14.
                val sizeScale = selectedTextSize - abs((selectedTextSize - unselectedTextSize) * v)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeScale)
                if (currentPosition == position && indicatorView?.visibility == View.VISIBLE) {
                    (indicatorView.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        val a = marginOffset * 4
                        val b = marginOffset * 2
                        // With marginOffset m, which is negative, bottomMargin runs from 6m at v =
                        // 0 to 2m at |v| = 1, matching the off-screen value set above; marginStart
                        // runs from 3m to m.
                        bottomMargin = (b - abs(a * (1 - abs(v)))).toInt()
                        marginStart = (marginOffset - abs(b * (1 - abs(v)))).toInt()
                        indicatorView.layoutParams = this
                    }
                }
                if (v == 0F && (currentPosition == -1 || currentPosition != position)) {
                    //隐藏小红点和企业标识
                    redDot?.visibility = View.INVISIBLE
                    indicatorView?.visibility = View.INVISIBLE
                }
            }
            if (v < -0.7 || v > 0.7) textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) else textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (!defaultTextColor.isNullOrEmpty()) textView.setTextColor(Color.parseColor(defaultTextColor))
            // The default color is set first and then replaced by the selected color for |v| ≤
            // 0.7; Color.parseColor throws on a string it cannot parse.
            if (v in -0.7..0.7 && !selectedTextColor.isNullOrEmpty()) textView.setTextColor(Color.parseColor(selectedTextColor))
        }
        transformers?.let {
            if (it.isNotEmpty()) {
                it.forEach { transformer ->
                    transformer.transformPage(view, v)
                }
            }
        }
    }

    var transformers: List<IViewPagerTransformer>? = null
}
