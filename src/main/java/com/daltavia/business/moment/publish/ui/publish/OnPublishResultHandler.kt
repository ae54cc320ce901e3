/*
 * A result callback for the publish request that hides loading and clears mIsLoading, returning
 * early once the fragment is no longer alive.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import app.util7.isFragmentAlive
import retrofit2.Call
class OnPublishResultHandler(private val fragment: PublishMomentFragment) : Function2<Call<ResponseBaseBean<Moment>>, ApiResult, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, result: ApiResult) {
        if (!fragment.isFragmentAlive())
            return
        fragment.binding.loadingView.hide()
        fragment.mIsLoading = false
    }
}
