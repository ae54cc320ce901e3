/*
 * Tab strip bound to a ViewPager. In scale or spread mode it builds its own tab views and installs
 * a page transformer that sizes and colours tab titles as pages move. The mode, text sizes and
 * colours are only stored by their setters and are read when setViewPager runs, so they must be
 * set before that call; later changes do not reach tab views or a transformer that is already
 * built. The text and colour setters for a single tab find the title view by id and only act on
 * positions below the adapter's page count.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout

class UiKitTabLayout : SmartTabLayout {

    companion object {
        const val SPREAD = "spread"
        const val SCALE = "scale"
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    private var mTabMode = SCALE

    private var mViewPager: ViewPager? = null
    private var mTransformer: TabScaleTransformer? = null
    private var defaultSize = 14f
    private var selectedSize = 20f
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null
    /**
     * When this is false, onTouchEvent returns false without calling SmartTabLayout, so taps on
     * tabs are not handled.
     */
    private var mIsOnTouchEvent = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mIsOnTouchEvent) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    fun setIsOnTouchEvent(mIsOnTouchEvent: Boolean) {
        this.mIsOnTouchEvent = mIsOnTouchEvent
    }

    fun setViewPager(context: Context?, viewPager: ViewPager?, titles: List<String>?, tabTextStyle: Int = 0) {
        // A missing argument or an empty title list leaves the layout unbound, including
        // mViewPager.
        if (context == null || viewPager == null || titles == null || titles.isEmpty()) {
            return
        }
        // In any other mode the default SmartTabLayout tabs are used, and any transformer from an
        // earlier call is kept.
        if (mTabMode == SCALE || mTabMode == SPREAD) {
            setCustomTabView(TabItemViewProvider(context, titles, mTabMode, tabTextStyle, defaultTextColor))
            mTransformer = TabScaleTransformer(
                tabLayout = this,
                adapter = viewPager.adapter,
                textSelectSize = selectedSize,
                textUnSelectSize = defaultSize,
                defaultTextColor = defaultTextColor,
                selectedTextColor = selectedTextColor
            )
            viewPager.setPageTransformer(true, mTransformer)
        }
        mViewPager = viewPager
        setViewPager(viewPager)
    }

    fun setTabLayoutMode(tabMode: String) {
        mTabMode = tabMode
    }

    fun setTabTextColor(position: Int, color: String) {
        // Bounded by the adapter's page count, so tabs past that count are ignored.
        if (position < (mViewPager?.adapter?.count ?: 0)) {
            val tab = getTabAt(position)
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            tab?.findViewById<TextView>(R.id.tabTitle)?.setTextColor(Color.parseColor(color))
        }
    }

    fun setTabText(position: Int, desc: String) {
        if (position < (mViewPager?.adapter?.count ?: 0)) {
            val tab = getTabAt(position)
            tab?.findViewById<TextView>(R.id.tabTitle)?.text = desc
        }
    }

    fun setTabTextStyle(position: Int) {
        // There is no page-count check here. The tab is made bold, and no call in this class
        // undoes it.
        val tabView = getTabAt(position)?.findViewById<TextView>(R.id.tabTitle)
        tabView?.typeface = Typeface.DEFAULT_BOLD
        tabView?.postInvalidate()
    }

    fun setTabSize(default: Float, selected: Float) {
        defaultSize = default
        selectedSize = selected
    }

    fun setDefaultTextColor(color: String?) {
        defaultTextColor = color
    }

    fun setSelectedTextColor(color: String?) {
        selectedTextColor = color
    }

    fun setShowDotTextTabIndex(index: Int = -1) {
        // This does nothing until setViewPager has built a transformer; the default index is -1.
        mTransformer?.setNeedShowDotTabIndex(index)
    }

    fun setNeedAutoHideDot(autoHide: Boolean) {
        // 里面如果为空说明 没有定制tab view, 所以也不用管需不需要 加小红点了。
        mTransformer?.setNeedAutoHideDot(autoHide)
    }
}
