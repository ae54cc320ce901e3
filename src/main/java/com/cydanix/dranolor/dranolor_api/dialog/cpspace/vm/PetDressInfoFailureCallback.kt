/*
 * Receives an ApiResult failure for a SpinePetConfig request and discards it, so the view model's
 * pet config stays unchanged.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.SpinePetConfig
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal object PetDressInfoFailureCallback : (Call<ResponseBaseBean<SpinePetConfig?>>, ApiResult) -> Unit {

    /**
     * Nothing is logged or emitted for this outcome.
     */
    override fun invoke(
        call: Call<ResponseBaseBean<SpinePetConfig?>>,
        result: ApiResult,
    ) {
        // Failed results are ignored.
    }
}
