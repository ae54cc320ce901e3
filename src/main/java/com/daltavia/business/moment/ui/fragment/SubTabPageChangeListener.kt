/*
 * Keeps the sub-tab strip in step with the view pager. On each page selection it marks the tab in
 * the fragment's adapter and stores the matching tab in MomentTabHolder. It also scrolls the strip
 * when that tab is off screen and posts ShowFlagEvent(false). The scroll callbacks are empty.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.daltavia.business.moment.bean.MomentSecondTab
import moment.config.MomentTabHolder
import moment.event.ShowFlagEvent
import app.event.bus.EventBusProxy

class SubTabPageChangeListener(private val fragment: RecommendFragment,
                               private val tabs: List<MomentSecondTab>?): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        fragment.mSubTabsAdapter?.selectTab(position)
        fragment.mSubTabsAdapter?.notifyDataSetChanged()

        // getOrNull yields null when tabs is null or the position is past its end.
        MomentTabHolder.selectedTab = tabs?.getOrNull(position)

        //Note: 如果选中的tab不在可视区域，控制滚动
        (fragment.mBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.run {
            val from = findFirstVisibleItemPosition()
            val end = findLastVisibleItemPosition()

            if (position !in from..end) {
                // An off-screen tab in the first half scrolls the strip to its start, otherwise to
                // its end. With 6 tabs the half is 3, so position 3 scrolls to 0 and position 4
                // scrolls to 5.
                if (position <= (tabs?.size ?: 0) / 2) {
                    fragment.mBinding?.recyclerView?.scrollToPosition(0)
                } else {
                    fragment.mBinding?.recyclerView?.scrollToPosition((tabs?.size ?: 0) - 1)
                }
            }
        }

        EventBusProxy.post(ShowFlagEvent(false))
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
