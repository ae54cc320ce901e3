package com.daltavia.business.moment.tourist.ui.adapter

import com.daltavia.core.common.api.ApiResult

/**
 * Failure callback of the delete request that receives an [ApiResult]; resets the loading state.
 */
internal class RefreshOnSuccess(
    private val momentType: TouristMomentType,
) : (Any, ApiResult?) -> Unit {
    override fun invoke(call: Any, result: ApiResult?) {
        val type = momentType
        // The result is ignored; it sets the same loading state as the other delete callbacks.
        type.isDeletable = true
    }
}
