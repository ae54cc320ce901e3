/*
 * Handles an API error from a moment submit. When the fragment is still alive, it hides the loader
 * and shows the server's error text as a toast.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.text.TextUtils
import app.common3.ToastUtils
import app.util7.AppUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call
class SubmitErrorHandler(private val fragment: PublicStickersFragment) :
    (Call<ResponseBaseBean<Moment>>, ApiResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<Moment>>,
        error: ApiResult?
    ) {
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        fragment.mBinding?.loadingView?.hide()
        // A null result or an empty message is skipped, because isEmpty treats null as empty.
        if (TextUtils.isEmpty(error?.error).not()) {
            ToastUtils.showText(error?.error)
        }
    }
}
