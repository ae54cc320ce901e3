/*
 * A SmartTabLayout that, in "scale" or "spread" mode, builds its tabs with CustomTabProvider and
 * installs a TabScaleTransformer on the pager, so tab text grows and shrinks as pages scroll. Text
 * sizes, text color and mode are read only inside setupScaleTabs, when the transformer is built,
 * so their setters must be called first. Touch handling can be switched off, and the dot index is
 * handed to the transformer once it exists.
 */
package cn.com.elradex.live.businiss.view.scaletablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.live.businiss.R
import com.ogaclejapan.smarttablayout.SmartTabLayout
import common.tab.CustomTabProvider

class ScaleTabLayout(context: Context, attrs: AttributeSet) : SmartTabLayout(context, attrs) {

    private var viewPager: ViewPager? = null
    private var pageTransformer: TabScaleTransformer? = null
    private var tabLayoutMode = "scale"
    /**
     * Sizes are passed to the transformer, which applies them in sp units.
     */
    private var normalTextSize = 14f /* 默认字体大小 */
    private var selectedTextSize = 20f /* 选中后字体大小 */
    private var defaultTextColor: String? = null

    private var touchEnable = true

    fun setTextSizes(normalTextSize: Float, selectedTextSize: Float) {
        this.normalTextSize = normalTextSize
        this.selectedTextSize = selectedTextSize
    }

    fun setTabText(i: Int, desc: String) {
        // The bound is the pager adapter's page count, which matches the tab count. Before setup the
        // pager is null, so nothing is changed.
        if (i < (viewPager?.adapter?.count ?: 0)) {
            val findViewById =
                getTabAt(i)?.findViewById<TextView>(R.id.tv_tab_text)
            findViewById?.text = desc
        }
    }

    fun setupScaleTabs(context: Context?, viewPager: ViewPager?, titles: List<String>?) {
        if (context == null || viewPager == null || titles == null || titles.isEmpty()) {
            return
        }
        // Any other mode skips the custom tab views and the transformer, but the pager is still
        // bound below.
        if (tabLayoutMode == "scale" || tabLayoutMode == "spread") {
            setCustomTabView(CustomTabProvider(context, titles, tabLayoutMode))
            // The selected size becomes the transformer's selectedScale and the normal size its
            // normalScale.
            pageTransformer = TabScaleTransformer(this, viewPager.adapter, selectedTextSize, normalTextSize, defaultTextColor)
            viewPager.setPageTransformer(true, pageTransformer)
        }
        this.viewPager = viewPager
        setViewPager(viewPager)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (touchEnable) {
            return super.onTouchEvent(ev)
        } else {
            // Returning false leaves the touch unconsumed, so tab taps and drags have no effect
            // here.
            return false
        }
    }

    fun setDefaultTextColor(defaultTextColor: String?) {
        this.defaultTextColor = defaultTextColor
    }

    fun setIsOnTouchEvent(isOnTouchEvent: Boolean) {
        this.touchEnable = isOnTouchEvent
    }

    fun setShowDotTextTabIndex(showDotTextTabIndex: Int) {
        // Has no effect before setupScaleTabs has created a transformer.
        pageTransformer?.selectedPosition = showDotTextTabIndex
    }

    fun setTabLayoutMode(tabLayoutMode: String) {
        this.tabLayoutMode = tabLayoutMode
    }
}
