/*
 * Turns a list of items into ViewPager pages, each built by a BannerViewCreator, and advances them
 * on a timer. setPages copies the list, installs a new adapter and resets the indicator. Changes
 * to autoPlay or the pages, and attaching to a window, all go through restartTurning. It removes
 * any pending turn before posting a new one, so at most one turn waits in the queue. A page-change
 * listener keeps the DashPointView's selected dash in step with the pager.
 */
package com.cydanix.view.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A carousel of pages built by a BannerViewCreator. With more than one page it turns to the next
 * page every autoTurningTime ms while attached, and an attached DashPointView follows the page.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = ViewPager(context)
    private val handler = Handler(Looper.getMainLooper())
    private var pages: List<Any?> = emptyList()
    private var creator: BannerViewCreator? = null
    private var indicator: DashPointView? = null
    private var autoTurningTime = 3000L

    private val turnRunnable = object : Runnable {
        override fun run() {
            if (pages.size > 1) {
                // The page index wraps from the last page to the first: with 3 pages, item 2
                // becomes (2 + 1) % 3 = 0. Each run posts itself again to keep the cycle going,
                // and the chain stops once fewer than two pages are left.
                pager.currentItem = (pager.currentItem + 1) % pages.size
                handler.postDelayed(this, autoTurningTime)
            }
        }
    }

    init {
        addView(pager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator?.setSelected(position)
            }
        })
    }

    /**
     * A turn that is already posted keeps its old delay. The new time applies from the next
     * posting.
     */
    fun setAutoTurningTime(time: Long) {
        autoTurningTime = time
    }

    private var autoPlay = true

    /** Turns the automatic page turning on or off. */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        restartTurning()
    }

    /**
     * inside is not used: the indicator stays where its layout puts it.
     */
    fun setIndicator(indicator: DashPointView?, inside: Boolean) {
        this.indicator = indicator
        // Only the dash count is updated here. The selected dash stays as it was until the next
        // page change or setPages.
        indicator?.setCount(pages.size)
    }

    fun setHolderCreator(creator: BannerViewCreator) {
        this.creator = creator
    }

    fun setPages(list: List<Any?>) {
        // The list is copied, so later changes to the caller's list do not alter pages or the
        // adapter's count.
        pages = ArrayList(list)
        // A fresh adapter makes the pager rebuild every page from the new list.
        pager.adapter = BannerAdapter()
        indicator?.setCount(pages.size)
        indicator?.setSelected(0)
        restartTurning()
    }

    private fun restartTurning() {
        handler.removeCallbacks(turnRunnable)
        // A banner that receives its pages before it is attached does not start here; it starts
        // turning from onAttachedToWindow instead.
        if (autoPlay && pages.size > 1 && isAttachedToWindow) {
            handler.postDelayed(turnRunnable, autoTurningTime)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartTurning()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(turnRunnable)
        super.onDetachedFromWindow()
    }

    private inner class BannerAdapter : PagerAdapter() {
        override fun getCount(): Int = pages.size

        /**
         * The page view itself is the key object that instantiateItem returns.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Without a creator, each page is an empty View, so the pager still holds one view per
            // item.
            val view = creator?.createView(container.context, position, pages[position]) ?: View(container.context)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
