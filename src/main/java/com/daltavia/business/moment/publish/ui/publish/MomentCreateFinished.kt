/*
 * Completion callback for the moment create call that does the same reset as the failure path: it
 * is skipped when the fragment is no longer alive, otherwise the loading view is hidden and
 * mIsLoading cleared, and the ApiResult is ignored.
 */
package com.daltavia.business.moment.publish.ui.publish

import retrofit2.Call
import app.util7.AppUtils
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment

internal class MomentCreateFinished(private val fragment: NewPublishFragment) :
    (Call<ResponseBaseBean<Moment>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, result: ApiResult?) {
        if (!AppUtils.isFragmentAlive(fragment)) return
        (fragment.mBinding as? FragmentShotPublishBinding)?.loadingView?.hide()
        fragment.mIsLoading = false
    }
}
