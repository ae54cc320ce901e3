/*
 * Turns each RedPeldeTiaInfoChangedData a flow emits into a fragment call. The value is logged
 * under the fragment's tag, then its data, isFirst and isFromRelive fields go to
 * notifyRedPeldeTiaInfoChanged as separate arguments.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import app.model.live.RedPeldeTiaInfoChangedData
import kotlinx.coroutines.flow.FlowCollector

internal class RedPeldeTiaFlowCollector(private val fragment: PublicLiveFragment) : FlowCollector<RedPeldeTiaInfoChangedData> {
    override suspend fun emit(value: RedPeldeTiaInfoChangedData) {
        onRedPeldeTiaInfoChanged(value)
    }

    private fun onRedPeldeTiaInfoChanged(redPeldeTiaInfoChangedData: RedPeldeTiaInfoChangedData) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: redPeldeTiaInfoChangedData:$redPeldeTiaInfoChangedData")
        // The fragment gets the three fields as plain arguments, not the wrapper, so a new field
        // on the wrapper must be added to this call to reach it.
        fragment.notifyRedPeldeTiaInfoChanged(
            redPeldeTiaInfoChangedData.data,
            redPeldeTiaInfoChangedData.isFirst,
            redPeldeTiaInfoChangedData.isFromRelive
        )
    }
}
