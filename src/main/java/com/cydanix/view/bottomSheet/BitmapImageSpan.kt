package com.cydanix.view.bottomSheet

import androidx.viewpager.widget.ViewPager

/**
 * Helper for a ViewPager inside a bottom sheet: when the page changes, the sheet is laid out
 * again, so its behaviour looks up the scrolling child of the page now shown.
 */
object BitmapImageSpan {
    @JvmStatic
    fun setupViewPager(viewPager: ViewPager?) {
        viewPager ?: return
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewPager.post { viewPager.requestLayout() }
            }
        })
    }
}
