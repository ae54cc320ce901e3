/*
 * A SmartTabLayout whose tab titles grow, turn bold and change color as pages scroll; in SCALE or
 * SPREAD mode it does this through a TabScaleTransformer that it attaches to the bound ViewPager.
 * The setters for sizes, colors, mode and custom tab provider only store values, which take effect
 * when setViewPager(context, ...) builds the transformer, so they must be called first. Touch
 * handling can be switched off as a whole.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import com.cydanix.feature.echo.echo_api.other.tablayout.R

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import app.tab.EchoTabViewProvider

class ScaleTabLayout : SmartTabLayout {
    companion object {
        const val SCALE = "scale"
        const val SPREAD = "spread"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var defaultSize = 14f
    private var selectedSize = 20f
    private var selectedTextColor: String? = null
    private var defaultTextColor: String? = null
    private var tabMode = SCALE
    private var mViewPager: ViewPager? = null
    private var mTransformer: TabScaleTransformer? = null
    private var mTabProvider: SmartTabLayout.TabProvider? = null
    private var mIsOnTouchEvent = true

    //显示小红点的index
    fun setShowDotTextTabIndex(index: Int = -1) {
        // This has no effect until setViewPager has created the transformer, and it only does that
        // in SCALE or SPREAD mode.
        mTransformer?.setSelectedPosition(index)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled, events are not passed to the base class and are reported as unhandled, so
        // touches on the strip are ignored.
        return if (mIsOnTouchEvent) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * @param tabProvider 自定义tab布局注入的布局
     */
    fun setCustomTabViewProvider(tabProvider: SmartTabLayout.TabProvider) {
        mTabProvider = tabProvider
    }

    fun setDefaultTextColor(color: String?) {
        defaultTextColor = color
    }

    fun setIsOnTouchEvent(isOnTouchEvent: Boolean) {
        mIsOnTouchEvent = isOnTouchEvent
    }

    fun setSelectedTextColor(color: String?) {
        selectedTextColor = color
    }

    fun setTabLayoutMode(tabMode: String) {
        this.tabMode = tabMode
    }

    fun setTabSize(defaultSize: Float, selectedSize: Float) {
        this.defaultSize = defaultSize
        this.selectedSize = selectedSize
    }

    fun setTabText(index: Int, desc: String) {
        // Bounded by the adapter's page count, so tabs past that count are ignored.
        if (index < (mViewPager?.adapter?.count ?: 0)) {
            getTabAt(index)?.findViewById<TextView>(R.id.tabTitleText)?.text = desc
        }
    }

    /**
     * Returns without binding when context, pager or titles are missing. The pager's adapter must
     * already be set, because the transformer captures it here.
     */
    fun setViewPager(context: Context?, viewPager: ViewPager?, titles: List<String>?, layoutResId: Int = 0) {
        if (context == null || viewPager == null || titles.isNullOrEmpty()) return
        if (tabMode == SCALE || tabMode == SPREAD) {
            // The custom tab view is installed before the base setViewPager call below so the tabs
            // it creates use it, and a provider set earlier takes precedence over the default one.
            setCustomTabView(mTabProvider ?: EchoTabViewProvider(context, titles, tabMode, layoutResId))
            mTransformer = TabScaleTransformer(this, viewPager.adapter, selectedSize, defaultSize, defaultTextColor, selectedTextColor)
            viewPager.setPageTransformer(true, mTransformer)
        }
        mViewPager = viewPager
        setViewPager(viewPager)
    }
}
