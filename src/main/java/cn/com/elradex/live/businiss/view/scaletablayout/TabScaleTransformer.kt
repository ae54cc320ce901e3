/*
 * A ViewPager.PageTransformer that maps each page view to the tab of the same index and animates
 * that tab's text size, weight, color and count badge from the page's scroll offset. The index
 * comes from the adapter's getItemPosition; with CustomFragmentPagerAdapter that is the Int tag on
 * the page view. View changes are posted to the tab's text view, so they run on a later UI pass.
 * selectedPosition marks the one tab whose count badge moves and stays visible when its page
 * settles.
 */
package cn.com.elradex.live.businiss.view.scaletablayout

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util7.ScreenUtils as DensityUtils
import cn.com.elradex.live.businiss.R
import com.ogaclejapan.smarttablayout.SmartTabLayout
import kotlin.math.absoluteValue

class TabScaleTransformer(private val tabLayout: SmartTabLayout?, private val adapter: PagerAdapter?, private val selectedScale: Float, private val normalScale: Float, private val textColor: String?) : ViewPager.PageTransformer {

    /**
     * Negative 2dp in pixels; the badge's resting offsets are multiples of it.
     */
    private val marginOffset = -DensityUtils.dp2px(2f)

    /**
     * -1 means no tab is marked.
     */
    var selectedPosition = -1

    private var mChildTransformers: List<IViewPagerTransformer>? = null

    override fun transformPage(itemView: View, positionOffset: Float) {
        // A negative index is shifted by one, e.g. -1 becomes tab 0.
        var position = adapter?.getItemPosition(itemView) ?: 0
        if (position < 0) {
            position = adapter?.getItemPosition(itemView)?.plus(1) ?: 0
        }
        tabLayout?.getTabAt(position)?.let { view: View ->
            val textView = view.findViewById<TextView>(R.id.tv_tab_text) ?: return
            val countView = view.findViewById<TextView>(R.id.tv_count)
            val dotView = view.findViewById<TextView>(R.id.tv_dot)
            // 动画
            textView.post {
                // Outside -1..1 the page is off screen, so the text drops to normal size. Inside,
                // the size is selectedScale - |(selectedScale - normalScale) * offset|: with 20
                // and 14, offset 0 gives 20, 0.5 gives 17 and ±1 gives 14.
                if (positionOffset !in -1f..1f) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalScale)
                    if (selectedPosition == position) {
                        (countView?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            // Resting badge offsets: twice the margin below, once at the start.
                            bottomMargin = marginOffset * 2
                            marginStart = marginOffset
                            countView.layoutParams = this
                        }
                    }
                } else {
                    // positionOffset 从-1逐渐变到1，代表上一个、当前、下一个Tab的偏移量
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (selectedScale - ((selectedScale - normalScale) * positionOffset).absoluteValue))

                    if (selectedPosition == position) {
                        (countView?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                            if (countView.visibility == View.VISIBLE) {
                                // With a margin m of -4px, offset 0 gives bottom 2m - |4m| = -24
                                // and start m - |2m| = -12, while ±1 gives -8 and -4, matching the
                                // resting values set above.
                                val bottomMargin = marginOffset * 2 - ((marginOffset * 4) * (1 - positionOffset.absoluteValue)).absoluteValue
                                val leftMargin = marginOffset - ((marginOffset * 2) * (1 - positionOffset.absoluteValue)).absoluteValue

                                it.bottomMargin = bottomMargin.toInt()
                                it.marginStart = leftMargin.toInt()
                                countView.layoutParams = it
                            }
                        }
                    }

                    // When a page settles centered, its tab's dot and count are hidden unless it
                    // is the marked tab.
                    if ((positionOffset == 0f && (selectedPosition == -1 || selectedPosition != position))) {
                        dotView?.visibility = View.INVISIBLE
                        countView?.visibility = View.INVISIBLE
                    }
                }
                // Text is bold while the page lies within 0.7 of center, normal beyond.
                if (positionOffset >= -0.7 && positionOffset <= 0.7) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
                if (!textColor.isNullOrEmpty()) {
                    // The color string is parsed on each frame; Color.parseColor throws
                    // IllegalArgumentException for an unrecognized format.
                    textView.setTextColor(Color.parseColor(textColor))
                }
            }
            if (mChildTransformers != null && (mChildTransformers?.isNotEmpty() == true)) {
                mChildTransformers?.iterator()?.forEach {
                    it.transformPage(itemView, positionOffset)
                }
            }
        }
    }
}
