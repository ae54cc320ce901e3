/*
 * Handles an API-level error from the friends-list request. It clears the fragment's live-loading
 * flag and hides the floating living view.
 */
package com.cydanix.home

import android.view.View
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FriendsApiErrorCallback(private val fragment: MainFragment) : Function2<Call<ResponseBaseBean<MomentPartnerListFriends>>, ApiResult, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<MomentPartnerListFriends>>, p2: ApiResult) {
        fragment.isLoadLiving = false
        // The null-checked chain skips hiding when the binding is already null.
        fragment.binding?.friendFloatLivingView?.visibility = View.GONE
    }
}
