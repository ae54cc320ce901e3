/*
 * Handles a transport failure of a moment submit by hiding the loader while the fragment is alive.
 * The Throwable is neither shown nor logged.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.util7.AppUtils
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call
class SubmitFailureHandler(private val fragment: PublicStickersFragment) :
    (Call<ResponseBaseBean<Moment>>, Throwable?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<Moment>>,
        error: Throwable?
    ) {
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        fragment.mBinding?.loadingView?.hide()
    }
}
