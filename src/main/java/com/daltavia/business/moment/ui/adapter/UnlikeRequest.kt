/*
 * Registers UnlikeSuccessCallback as the success handler of an unlike request, so the item leaves
 * the list only after the call succeeds.
 */
package com.daltavia.business.moment.ui.adapter

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

class UnlikeRequest(private val type: MomentType) : Function1<ResponseCallbacks<ApiResult>, Unit> {

    override fun invoke(unlikeMoment: ResponseCallbacks<ApiResult>) {
        unlikeMoment.onSuccess(UnlikeSuccessCallback(type))
    }
}
