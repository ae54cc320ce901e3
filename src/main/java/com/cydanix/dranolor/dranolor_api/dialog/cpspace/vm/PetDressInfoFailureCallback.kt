package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.SpinePetConfig
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Handles the ApiResult path; like the Throwable path, it emits no config and logs nothing.
 */
internal object PetDressInfoFailureCallback : (ApiCall<ResponseBaseBean<SpinePetConfig?>>, ApiResult) -> Unit {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<SpinePetConfig?>>,
        result: ApiResult,
    ) {
        // Failed results are ignored.
    }
}
