/*
 * Callback for a failed comment load that hides the fragment's loading view; it takes the call and
 * the throwable but reads neither of them.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentComment
import retrofit2.Call
import app.util7.AppUtils

class LoadCommentsFailureHandler(
    private val fragment: TouristMomentCommentFragment
) : (Call<ResponseBaseBean<List<MomentComment?>>>, Throwable) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<List<MomentComment?>>>, throwable: Throwable) {
        // Does nothing if mView or loadingView is null.
        fragment.mView?.loadingView?.hide()
        fragment.mContext?.let { AppUtils.isContextAlive(it) }
    }
}
