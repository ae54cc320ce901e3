/*
 * Swallows a thrown error from a SpinePetConfig request, so nothing changes and nothing is logged.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.SpinePetConfig
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal object PetDressInfoErrorCallback : (Call<ResponseBaseBean<SpinePetConfig?>>, Throwable) -> Unit {

    /**
     * The call and the throwable are both dropped.
     */
    override fun invoke(call: Call<ResponseBaseBean<SpinePetConfig?>>, error: Throwable) {
        // Request errors are ignored.
    }
}
