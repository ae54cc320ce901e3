/*
 * Success callback for feed info: invoke launches a coroutine on the model's viewModelScope and
 * emits the payload through CpSpaceCatViewModel.feedInfoOf.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.launch
import retrofit2.Call

class FeedInfoSuccessHandler(
    private val model: CpSpaceCatViewModel
) : Function2<Call<ResponseBaseBean<CpSpaceFeedInfo>>, CpSpaceFeedInfo?, Unit> {
    /**
     * 猫猫信息加载成功
     */
    override fun invoke(p1: Call<ResponseBaseBean<CpSpaceFeedInfo>>, p2: CpSpaceFeedInfo?) {
        model.viewModelScope.launch {
            // When the payload is null, the coroutine returns and nothing is emitted.
            p2 ?: return@launch
            CpSpaceCatViewModel.feedInfoOf(model).emit(p2)
        }
    }
}
