/*
 * Keeps the tab adapter's selection in step with the ViewPager: each selected page index is passed
 * to selectTab.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.viewpager.widget.ViewPager
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListTabAdapter

/**
 * 子标签页
 */
internal class SubTabPageListener(private val adapter: FamilyListTabAdapter?): ViewPager.OnPageChangeListener {
    /**
     * Scroll progress and scroll state changes are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // With a null adapter, page changes have no effect.
        adapter?.selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
