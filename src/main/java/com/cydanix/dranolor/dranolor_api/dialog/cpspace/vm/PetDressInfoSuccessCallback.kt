/*
 * Logs a successful SpinePetConfig response and passes a non-null config to the stream that
 * CpSpaceCatViewModel.petConfigOf returns for this model.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.live.SpinePetConfig
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.launch
import app.log6.LogFacade
import retrofit2.Call

internal class PetDressInfoSuccessCallback(
    private val model: CpSpaceCatViewModel,
) : (Call<ResponseBaseBean<SpinePetConfig?>>, SpinePetConfig?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<SpinePetConfig?>>, data: SpinePetConfig?) {
        LogFacade.info("getPetDressInfo", "getPetDressInfo success $data")
        // emit suspends, so it runs in a coroutine on viewModelScope, which is cancelled when the
        // view model is cleared; a null config emits nothing.
        model.viewModelScope.launch { data?.let { CpSpaceCatViewModel.petConfigOf(model).emit(it) } }
    }
}
