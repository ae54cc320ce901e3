/*
 * Failure callback for the moment create call: the throwable is not inspected; if the fragment is
 * still alive it hides the loading view and clears mIsLoading, otherwise it does nothing.
 */
package com.daltavia.business.moment.publish.ui.publish

import retrofit2.Call
import app.util7.AppUtils
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment

internal class MomentCreateFailure(private val fragment: NewPublishFragment) :
    (Call<ResponseBaseBean<Moment>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, e: Throwable?) {
        if (!AppUtils.isFragmentAlive(fragment)) return
        (fragment.mBinding as? FragmentShotPublishBinding)?.loadingView?.hide()
        fragment.mIsLoading = false
    }
}
