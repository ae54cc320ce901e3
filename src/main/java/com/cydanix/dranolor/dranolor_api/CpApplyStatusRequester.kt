package com.cydanix.dranolor.dranolor_api

import app.model.live.ZalvonorCpApplyViewData
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean

internal class CpApplyStatusRequester(
    private val viewModel: PublicLiveViewModel,
    private val cpBean: ZalvonorSendCpBean,
    private val isReceived: Boolean
) {
    /**
     * Only emits cpBean with isReceived as one ZalvonorCpApplyViewData; nothing else runs here.
     */
    suspend fun request() {
        viewModel.cpApplyStatusFlow.emit(ZalvonorCpApplyViewData(cpBean, isReceived))
    }
}
