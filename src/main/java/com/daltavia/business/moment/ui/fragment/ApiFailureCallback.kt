/*
 * Handles a failed sub-tab request by ignoring both the call and the error and handing the same
 * onTabsLoaded callback to the fragment's defaultTabs.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.MomentSecondTab
import com.daltavia.business.moment.bean.MomentSecondTabWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
internal class ApiFailureCallback(private val fragment: RecommendFragment, private val onTabsLoaded: (List<MomentSecondTab>?) -> Unit) : (Call<ResponseBaseBean<MomentSecondTabWrapper>>, Throwable?) -> Unit {

    override fun invoke(p1: Call<ResponseBaseBean<MomentSecondTabWrapper>>, p2: Throwable?) {
        // A null Throwable takes the same path as a real error.
        fragment.defaultTabs(onTabsLoaded)
    }
}
