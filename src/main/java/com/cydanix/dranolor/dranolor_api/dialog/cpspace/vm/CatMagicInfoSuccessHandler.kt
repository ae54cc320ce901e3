/*
 * Success callback that passes loaded cat magic info to the view model: invoke launches a
 * coroutine on the model's viewModelScope and emits the payload through
 * CpSpaceCatViewModel.magicInfoOf.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.launch
import retrofit2.Call

class CatMagicInfoSuccessHandler(
    private val model: CpSpaceCatViewModel
) : Function2<Call<ResponseBaseBean<CpSpaceCatMagicInfo>>, CpSpaceCatMagicInfo?, Unit> {
    /**
     * 猫猫信息加载成功
     */
    override fun invoke(p1: Call<ResponseBaseBean<CpSpaceCatMagicInfo>>, p2: CpSpaceCatMagicInfo?) {
        model.viewModelScope.launch {
            // A null payload ends the coroutine without emitting anything.
            p2 ?: return@launch
            CpSpaceCatViewModel.magicInfoOf(model).emit(p2)
        }
    }
}
