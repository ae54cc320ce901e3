package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call

/**
 * Re-enables deletion when the delete request reports an API result.
 */
class ResetLoadingOnSuccess(private val type: MomentType) : Function2<Call<ResponseBaseBean<Moment>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Moment>>, result: ApiResult?) {
        // Any API result, null included, ends the pending delete so another can start.
        type.canDelete = true
    }
}
