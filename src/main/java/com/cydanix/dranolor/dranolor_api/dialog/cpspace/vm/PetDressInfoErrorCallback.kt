package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.SpinePetConfig
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Handles the Throwable path; nothing is logged and no config is emitted.
 */
internal object PetDressInfoErrorCallback : (ApiCall<ResponseBaseBean<SpinePetConfig?>>, Throwable) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<SpinePetConfig?>>, error: Throwable) {
        // Request errors are ignored.
    }
}
