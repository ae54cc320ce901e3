/*
 * Reacts to a failed publish. Unless the fragment is gone, it hides the loading view and shows the
 * server's error text in a toast.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.text.TextUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import app.common3.ToastUtils
import retrofit2.Call
import app.util7.AppUtils

class PublishErrorCallback(
    val fragment: PublishMoodFragment
) : Function2<Call<ResponseBaseBean<Moment>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Moment>>, error: ApiResult?) {
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        fragment.mBinding?.loadingView?.hide()
        // TextUtils.isEmpty is true for null as well as "", so a missing ApiResult or message
        // shows no toast.
        if (!TextUtils.isEmpty(error?.error)) {
            ToastUtils.showText(error?.error)
        }
    }
}
