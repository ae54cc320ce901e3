package com.cydanix.home

import android.view.View
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FriendsLoadFailedCallback(
    private val fragment: MainFragment
) : Function2<Call<ResponseBaseBean<MomentPartnerListFriends>>, Throwable, Unit> {
    /**
     * On request failure, clears isLoadLiving and hides the living view; the throwable is
     * ignored.
     */
    override fun invoke(p1: Call<ResponseBaseBean<MomentPartnerListFriends>>, p2: Throwable) {
        fragment.isLoadLiving = false
        fragment.binding?.friendFloatLivingView?.visibility = View.GONE
    }
}
