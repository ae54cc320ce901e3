/*
 * Click handler for a sub-tab: moves the view pager to the clicked index and records the tab as
 * the shared selection in MomentTabHolder.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.databinding.FragmentRecommendBinding
import moment.config.MomentTabHolder

class SubTabClickAction(private val binding: FragmentRecommendBinding) : (Int, MomentSecondTab?) -> Unit {
    override fun invoke(index: Int, tab: MomentSecondTab?) {
        onSubTabSelected(index, tab)
    }

    fun onSubTabSelected(index: Int, tab: MomentSecondTab?) {
        binding.viewPager.currentItem = index
        // A null tab is stored as is, which clears the shared selection.
        MomentTabHolder.selectedTab = tab
    }
}
