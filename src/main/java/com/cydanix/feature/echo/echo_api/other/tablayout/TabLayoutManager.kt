/*
 * Collects tab titles, fragment classes, per-page argument bundles and display settings, and on
 * setup turns them into a CustomFragmentPagerAdapter, a ViewPager binding and a styled
 * ScaleTabLayout. All configuration must happen before setup, since setup copies the values into
 * the views once. The bound flag lets selectPage work either way: before setup it only records the
 * page, which setup then applies, and afterwards it moves the pager directly. Fragment creation
 * and page selection are forwarded to a single PageEventListener.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

/**
 * 带有ViewPager页面切换的Tab管理者
 */
class TabLayoutManager(private val context: Context?) {

    private var adapter: CustomFragmentPagerAdapter? = null
    private var bound = false
    private var currentPosition = 0
    private var smoothScroll = false
    private var offscreenLimit = 0
    private var tabLayout: ScaleTabLayout? = null
    private var viewPager: ViewPager? = null
    private var pageListener: PageEventListener? = null
    private var tabDefaultSize = 0f
    private var tabSelectedSize = 0f
    private var selectedTextColor: String? = null
    private var defaultTextColor: String? = null
    private var tabLayoutResId = 0


    /**
     * setup pairs the i-th title with the i-th fragment class and the i-th Bundler, so these lists
     * must line up by index.
     */
    private var fragmentClasses = ArrayList<Class<out Fragment>>()
    private var titles = ArrayList<String>()
    private var argsList = ArrayList<Bundler>()
    private var tabMode: String = ScaleTabLayout.SCALE

    fun addFragment(fragment: Class<out Fragment>) {
        this.fragmentClasses.add(fragment)
    }

    fun addTitle(itemTitle: String) {
        titles.add(itemTitle)
        // Keeps argsList the same length as titles, because setup writes into argsList at each
        // title index.
        addEmptyArgs()
    }

    /**
     * Returns the index of the first equal title, or -1 when none matches.
     */
    fun indexOfTitle(title: String): Int {
        titles.forEachIndexed { index, s ->
            if (title == s) return index
        }
        return -1
    }

    fun addEmptyArgs() {
        argsList.add(Bundler())
    }

    fun selectPage(pageIndex: Int, smoothScroll: Boolean = false) {
        if (pageIndex < 0) return
        currentPosition = pageIndex
        this.smoothScroll = smoothScroll
        if (bound) {
            viewPager?.setCurrentItem(pageIndex, smoothScroll)
        }
    }

    /**
     * Reuses the smooth-scroll choice from the last selectPage call.
     */
    fun selectTab(index: Int) {
        if (index < 0) return
        selectPage(index, this.smoothScroll)
    }

    fun setOffscreenLimit(offscreenLimit: Int) {
        this.offscreenLimit = offscreenLimit
    }

    fun setPageListener(initFragmentListener: PageEventListener) {
        this.pageListener = initFragmentListener
    }

    fun setTabLayoutResId(layoutResId: Int) {
        tabLayoutResId = layoutResId
    }

    fun setTabMode(tabMode: String) {
        this.tabMode = tabMode
    }

    fun setTabSizes(defaultSize: Float, selectSize: Float) {
        tabDefaultSize = defaultSize
        tabSelectedSize = selectSize
    }

    fun setDefaultTextColor(defaultTextColor: String?) {
        this.defaultTextColor = defaultTextColor
    }


    fun setup(fragmentManager: FragmentManager, viewPager: ViewPager?, tabLayout: ScaleTabLayout?) {
        // Returns without binding when titles, fragment classes or either view is missing, and
        // bound stays false in that case.
        if (titles.isNullOrEmpty()) return
        if (fragmentClasses.isNullOrEmpty()) return
        if (viewPager == null || tabLayout == null) return
        bound = true
        this.viewPager = viewPager
        this.tabLayout = tabLayout
        val creator = FragmentPagerItems.with(context)
        for (index in 0 until titles.size) {
            // Each page's arguments carry its own index under fragment_type; for example, the
            // third title gets 2.
            argsList[index].putInt("fragment_type", index)
            creator.add(titles[index], fragmentClasses[index], argsList[index].get())
        }
        val pages = creator.create()
        val mAdapter = CustomFragmentPagerAdapter(context, fragmentManager, pages)
        mAdapter.setInitFragmentListener(object : CustomFragmentPagerAdapter.FragmentInitListener {
            override fun onFragmentInit(fragment: Fragment, pos: Int) {
                pageListener?.onFragmentInit(fragment, pos)
            }
        })
        adapter = mAdapter
        // The adapter is set before tabLayout.setViewPager because the tab layout's transformer
        // reads viewPager.adapter.
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = offscreenLimit
        viewPager.setCurrentItem(currentPosition, smoothScroll)
        tabLayout.setTabLayoutMode(tabMode)
        // Sizes apply only when both are non-zero; otherwise the tab layout keeps its own defaults
        // of 14 and 20.
        if (tabDefaultSize != 0f && tabSelectedSize != 0f) {
            tabLayout.setTabSize(tabDefaultSize, tabSelectedSize)
        }
        tabLayout.setDefaultTextColor(defaultTextColor)
        tabLayout.setSelectedTextColor(selectedTextColor)
        // This is called after mode, sizes and colors are set, because the tab layout reads them
        // when it binds.
        tabLayout.setViewPager(context, viewPager, titles, tabLayoutResId)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pageListener?.onPageSelected(position)
            }
        })
    }

    interface PageEventListener {
        fun onFragmentInit(fragment: Fragment, pos: Int)
        fun onPageSelected(index: Int)
    }
}
