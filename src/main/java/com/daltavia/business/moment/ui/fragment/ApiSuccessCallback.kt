/*
 * Handles an ApiResult outcome of the sub-tab request the same way as a failure: both arguments
 * are ignored, and the fragment's defaultTabs receives onTabsLoaded.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.bean.MomentSecondTabWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
internal class ApiSuccessCallback(private val fragment: RecommendFragment, private val onTabsLoaded: (List<MomentSecondTab>?) -> Unit) : (Call<ResponseBaseBean<MomentSecondTabWrapper>>, ApiResult?) -> Unit {

    override fun invoke(p1: Call<ResponseBaseBean<MomentSecondTabWrapper>>, p2: ApiResult?) {
        // The ApiResult is never inspected, so any result, null or not, leads to the default tabs.
        fragment.defaultTabs(onTabsLoaded)
    }
}
