/*
 * Builds the sub-tab list from a successful tab response. A local default tab with id 0 always
 * comes first, followed by any server tabs. The list is stored on the fragment and passed to
 * onTabsLoaded.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.bean.MomentSecondTabWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class TabsLoadSuccessCallback(
        private val fragment: RecommendFragment,
        private val onTabsLoaded: (List<MomentSecondTab>?) -> Unit
) : (Call<ResponseBaseBean<MomentSecondTabWrapper>>, MomentSecondTabWrapper?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<MomentSecondTabWrapper>>, t: MomentSecondTabWrapper?) {
        handleTabsResponse(call, t)
    }

    fun handleTabsResponse(call: Call<ResponseBaseBean<MomentSecondTabWrapper>>, t: MomentSecondTabWrapper?) {
        val listOf = mutableListOf<MomentSecondTab>()
        listOf.add(0, MomentSecondTab().apply {
            tab_id = 0
            tab_title = fragment.getDefaultTabName()
        })
        // A null wrapper or tab_list adds nothing and leaves only the default tab; three server
        // tabs give a list of four.
        t?.tab_list?.let(listOf::addAll)

        // Assigned before onTabsLoaded runs, so the callback already sees the new mSubTabs.
        fragment.mSubTabs = listOf
        onTabsLoaded.invoke(listOf)
    }
}
