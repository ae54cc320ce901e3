/*
 * Collects titles and fragment classes, then in setup pairs them by index into FragmentPagerItems,
 * wraps them in CustomFragmentPagerAdapter and binds the ViewPager and a ScaleTabLayout together.
 * Settings such as mode, text sizes, offscreen limit and the chosen page are only stored until
 * setup, which pushes them to the pager and tab layout. Setup runs only when at least one title
 * and one fragment class exist and both views are given. Fragment creation and page selection are
 * reported through OnTabEventListener.
 */
package cn.com.elradex.live.businiss.view.scaletablayout

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.live.businiss.R
import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class TabLayoutManager(private val context: Context?) {
    private val fragmentClasses: MutableList<Class<out Fragment>> = ArrayList()

    private val titles: MutableList<String> = ArrayList()

    /**
     * Holds one Bundler per title, appended by addTitle; setup reads only the first titles.size
     * entries.
     */
    private val tabItems: MutableList<Bundler> = ArrayList()

    private var pagerAdapter: CustomFragmentPagerAdapter? = null

    private var pageListener: OnTabEventListener? = null

    /**
     * The JvmName overrides keep the generated accessors from clashing with the explicit
     * setCurrentPosition method on the JVM; assigning this property directly bypasses selectPage.
     */
    @get:JvmName("currentPositionValue")

    @set:JvmName("currentPositionValue")

    var currentPosition = 0
    private var smoothScroll = false

    @get:JvmName("offscreenPageLimitValue")

    @set:JvmName("offscreenPageLimitValue")

    var offscreenPageLimit = 0
    private var tabLayout: ScaleTabLayout? = null
    private var viewPager: ViewPager? = null

    /**
     * 初始化方法是否调用过
     */
    private var attached = false
    /**
     * Zero means unset: setup forwards sizes only when both are non-zero, otherwise ScaleTabLayout
     * keeps its own defaults.
     */
    private var normalTextSize = 0f
    private var selectedTextSize = 0f
    private var defaultTextColor: String? = null
    private var tabLayoutMode = "scale"

    companion object {
        /**
         * Argument key under which setup stores each page's index in its fragment arguments.
         */
        var FRAGMENT_TYPE_KEY: String = "fragment_type"
            private set
    }

    /**
     * 添加Fragment类型
     */
    fun addFragment(fragment: Class<out Fragment>) {
        fragmentClasses.add(fragment)
    }

    fun addTitle(itemTitle: String) {
        titles.add(itemTitle)
        addTabItem()
    }

    fun getCurrentItem(): Int {
        return viewPager?.currentItem ?: 0
    }

    /**
     * Linear search that returns the first matching index, or -1 when the title is absent.
     */
    fun indexOfTitle(title: String): Int {
        val size = titles.size
        for (i in 0 until size) {
            if (title == titles[i]) {
                return i
            }
        }
        return -1
    }

    fun getTabCount(): Int {
        // Counts the child views the pager currently holds, not the adapter's pages.
        return viewPager?.childCount ?: 0
    }

    fun addTabItem() {
        tabItems.add(Bundler())
    }

    fun setCurrentPosition(position: Int) {
        // Negative positions are ignored; the smooth-scroll flag from the last selectPage call is
        // reused.
        if (position < 0) {
            return
        }
        selectPage(position, smoothScroll)
    }

    /**
     * Before setup the position and flag are only stored, and setup applies them. After setup both
     * are applied.
     */
    fun selectPage(position: Int, smoothScroll: Boolean) {
        if (position < 0) {
            return
        }
        currentPosition = position
        this.smoothScroll = smoothScroll
        if (attached) {
            viewPager?.setCurrentItem(position, smoothScroll)
        }
    }

    fun setPageListener(pageListener: OnTabEventListener) {
        this.pageListener = pageListener
    }

    /**
     * Does nothing before setup, since tabLayout is still null; INVISIBLE keeps the dot's space in
     * the layout.
     */
    fun setDotVisible(i: Int, visible: Boolean) {
        tabLayout?.getTabAt(i)?.findViewById<TextView>(R.id.tv_dot)?.visibility =
            if (visible) View.VISIBLE
            else View.INVISIBLE
    }

    fun setOffscreenPageLimit(offscreenPageLimit: Int) {
        this.offscreenPageLimit = offscreenPageLimit
    }

    fun setTabLayoutMode(tabLayoutMode: String) {
        this.tabLayoutMode = tabLayoutMode
    }

    fun setTextSizes(normalTextSize: Float, selectedTextSize: Float) {
        this.normalTextSize = normalTextSize
        this.selectedTextSize = selectedTextSize
    }

    fun setTabText(i: Int, desc: String) {
        // The bound is checked against the stored titles, and an empty text leaves the tab
        // unchanged.
        if (i < titles.size && !TextUtils.isEmpty(desc)) {
            tabLayout?.setTabText(i, desc)
        }
    }

    fun setup(fragmentManager: FragmentManager, viewPager: ViewPager?, tabLayout: ScaleTabLayout?) {
        // An early return leaves attached false, so positions stored by selectPage keep waiting
        // for a later successful setup.
        if (titles.isEmpty() || fragmentClasses.isEmpty() || viewPager == null || tabLayout == null) {
            return
        }
        attached = true
        this.viewPager = viewPager
        this.tabLayout = tabLayout
        val pagerItemsBuilder = FragmentPagerItems.with(context)

        val size = titles.size
        for (i in 0 until size) {
            // Each page's arguments carry its own index, e.g. the third title's page gets 2.
            tabItems[i].putInt(FRAGMENT_TYPE_KEY, i)
            // Titles and classes are paired by index, so fewer classes than titles throws
            // IndexOutOfBoundsException, and extra classes are ignored.
            pagerItemsBuilder.add(titles[i], fragmentClasses[i], tabItems[i].get())
        }
        val pagerItems = pagerItemsBuilder.create()

        pagerAdapter = CustomFragmentPagerAdapter(context, fragmentManager, pagerItems)
        // pageListener is read at call time, so a listener set after setup still receives fragment
        // creations.
        pagerAdapter?.setInitFragmentListener(object : CustomFragmentPagerAdapter.OnFragmentInitListener {
            override fun onFragmentInit(fragment: Fragment, position: Int) {
                pageListener?.onFragmentCreated(fragment, position)
            }
        })
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = offscreenPageLimit
        // Applies the position and flag stored by selectPage before setup.
        viewPager.setCurrentItem(currentPosition, smoothScroll)
        // Mode, sizes and color must reach the tab layout before setupScaleTabs, which reads them
        // when it builds the transformer.
        tabLayout.setTabLayoutMode(tabLayoutMode)
        if (normalTextSize != 0f && selectedTextSize != 0f) {
            tabLayout.setTextSizes(normalTextSize, selectedTextSize)
        }
        tabLayout.setDefaultTextColor(defaultTextColor)
        tabLayout.setupScaleTabs(context, viewPager, titles)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Forwards every selection, including ones caused by selectPage.
            override fun onPageSelected(position: Int) {
                pageListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    interface OnTabEventListener {
        fun onFragmentCreated(fragment: Fragment, position: Int)
        fun onPageSelected(position: Int)
    }
}
