/*
 * A failure callback for the publish request that hides loading and resets mIsLoading while the
 * fragment is alive.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import app.util7.isFragmentAlive
import retrofit2.Call
class OnPublishFailed(private val fragment: PublishMomentFragment) : Function2<Call<ResponseBaseBean<Moment>>, Throwable, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, e: Throwable) {
        // If the fragment is gone, nothing is touched, so no view is reached after detachment.
        if (fragment.isFragmentAlive()) {
            fragment.binding.loadingView.hide()
            fragment.mIsLoading = false
        }
    }
}
