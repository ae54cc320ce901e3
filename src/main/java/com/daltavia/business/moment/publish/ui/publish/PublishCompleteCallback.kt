/*
 * Hides the publish loading view and ignores the call and the throwable. It does nothing once
 * AppUtils reports that the fragment is no longer alive.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call
import app.util7.AppUtils

class PublishCompleteCallback(
    val fragment: PublishMoodFragment
) : Function2<Call<ResponseBaseBean<Moment>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, e: Throwable?) {
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        fragment.mBinding?.loadingView?.hide()
    }
}
