/*
 * Collects tab titles, fragment classes, per-tab argument bundles and display settings, then wires
 * them into a ViewPager and UiKitTabLayout in a single setupWithViewPager call. The three lists
 * are matched by index, so tab i shows tabTitles[i], builds fragmentClasses[i] and gets
 * tabArgs[i]. setupWithViewPager reads everything at the time of the call, so all of it must be
 * added first. A position given to selectTab before setup is stored and applied during setup;
 * after setup it goes straight to the pager.
 */
package com.daltavia.core.uikit.view.tablayout

import android.content.Context
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.daltavia.core.uikit.view.UiKitTabLayout

import java.io.Serializable

class UiKitTabLayoutManager(private val context: Context?) {

    private val fragmentTypeKey = "fragment_type"
    private val fragmentClasses = ArrayList<Class<out Fragment>>()
    private val tabTitles = ArrayList<String>()
    private val tabArgs = ArrayList<Bundler>()
    private var pagerAdapter: CustomFragmentPagerAdapter? = null
    private var tabLayout: UiKitTabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Stays false until setupWithViewPager gets past its guard, and selectTab moves the pager only
     * once it is true.
     */
    private var isSetUp = false
    private var currentPosition = 0
    private var smoothScroll = false
    private var offscreenPageLimit = 0
    private var tabMode = "scale"
    private var tabWidth = 0f
    private var tabHeight = 0f
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null
    private var pageListener: PageListener? = null

    fun selectTab(position: Int, smoothScroll: Boolean) {
        if (position < 0) return
        this.currentPosition = position
        this.smoothScroll = smoothScroll
        if (isSetUp) {
            viewPager?.setCurrentItem(position, smoothScroll)
        }
    }

    fun addFragment(fragment: Class<out Fragment>) {
        fragmentClasses.add(fragment)
    }

    fun addTab(title: String) {
        tabTitles.add(title)
        // Each title gets its own bundle so putTabArgument can reach it by the same index; calling
        // addTabArguments on its own adds a bundle that shifts this pairing for every later tab.
        addTabArguments()
    }

    fun getTabCount() = tabTitles.size

    fun addTabArguments() {
        tabArgs.add(Bundler())
    }

    /**
     * When titles repeat this returns the first match, and it returns -1 when none matches.
     */
    fun indexOfTab(title: String): Int {
        for (index in 0 until tabTitles.size) {
            if (title == tabTitles[index]) {
                return index
            }
        }
        return -1
    }

    /**
     * position must be below the number of bundles added. Boxed Int, String and Boolean are also
     * Serializable, so the order of the branches decides the put: they get typed puts first. An
     * object that is both Serializable and Parcelable is stored as Serializable, and null or any
     * other type is dropped.
     */
    fun putTabArgument(position: Int, key: String, value: Any?) {
        if (position < 0) return
        when (value) {
            is Int -> tabArgs[position].putInt(key, value)
            is String -> tabArgs[position].putString(key, value)
            is Boolean -> tabArgs[position].putBoolean(key, value)
            is Serializable -> tabArgs[position].putSerializable(key, value)
            is Parcelable -> tabArgs[position].putParcelable(key, value)
        }
    }

    fun setCurrentTab(position: Int) {
        if (position < 0) return
        // Reuses the smoothScroll flag from the last selectTab call.
        selectTab(position, smoothScroll)
    }

    fun setPageListener(initFragmentListener: PageListener) {
        pageListener = initFragmentListener
    }

    fun setOffscreenPageLimit(limit: Int) {
        this.offscreenPageLimit = limit
    }

    fun setTabMode(tabMode: String) {
        this.tabMode = tabMode
    }

    fun setTabSize(width: Float, height: Float) {
        this.tabWidth = width
        this.tabHeight = height
    }

    fun setSelectedTextColor(color: String?) {
        this.selectedTextColor = color
    }

    fun setDefaultTextColor(color: String?) {
        this.defaultTextColor = color
    }

    fun setupWithViewPager(fragmentManager: FragmentManager, viewPager: ViewPager?, tabLayout: UiKitTabLayout?, startPosition: Int = 0) {
        // Returns without marking setup when anything is missing; the loop below reads one
        // fragment class per title, so there must be at least as many classes as tabs.
        if (tabTitles.isEmpty() || fragmentClasses.isEmpty() || viewPager == null || tabLayout == null) return
        isSetUp = true
        this.viewPager = viewPager
        this.tabLayout = tabLayout
        val creator = FragmentPagerItems.with(context)
        for (index in 0 until tabTitles.size) {
            // The tab index stored under fragment_type overwrites any argument put earlier with
            // that key.
            tabArgs[index].putInt(fragmentTypeKey, index)
            creator.add(tabTitles[index], fragmentClasses[index], tabArgs[index].get())
        }
        val pages = creator.create()
        val adapter = CustomFragmentPagerAdapter(context, fragmentManager, pages)
        adapter.setFragmentInitListener(object : CustomFragmentPagerAdapter.FragmentInitListener {
            override fun onFragmentInit(fragment: Fragment, position: Int) {
                pageListener?.onFragmentInit(fragment, position)
            }
        })
        pagerAdapter = adapter
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = offscreenPageLimit
        // The pager starts at the position stored by selectTab, which is 0 by default;
        // startPosition is passed only to the tab layout.
        viewPager.setCurrentItem(currentPosition, smoothScroll)
        tabLayout.setTabLayoutMode(tabMode)
        // A custom tab size is applied only when both dimensions were set to non-zero values.
        if (tabWidth != 0f && tabHeight != 0f) {
            tabLayout.setTabSize(tabWidth, tabHeight)
        }
        tabLayout.setDefaultTextColor(defaultTextColor)
        tabLayout.setSelectedTextColor(selectedTextColor)
        tabLayout.setViewPager(context, viewPager, tabTitles, startPosition)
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

    interface PageListener {
        fun onPageSelected(position: Int)

        fun onFragmentInit(fragment: Fragment, position: Int)
    }
}
