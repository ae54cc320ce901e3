/*
 * Failure handler for the delete request: whatever the error, including null, it sets canDelete
 * back to true so another delete can be started.
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call

/**
 * Re-enables deletion when the delete request throws.
 */
class ResetLoadingOnError(private val type: MomentType) : Function2<Call<ResponseBaseBean<Moment>>, Throwable?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Moment>>, e: Throwable?) {
        type.canDelete = true
    }
}
