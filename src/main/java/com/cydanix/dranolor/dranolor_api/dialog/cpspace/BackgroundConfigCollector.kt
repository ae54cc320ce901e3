/*
 * Passes every pet config emitted by a flow to the fragment's showBackground, null values
 * included, so the background is redrawn for each emission.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.SpinePetConfig
import kotlinx.coroutines.flow.FlowCollector

internal class BackgroundConfigCollector(
    private val fragment: TabCpSpaceCatFragment
) : FlowCollector<SpinePetConfig?> {
    override suspend fun emit(value: SpinePetConfig?) {
        fragment.showBackground(value)
    }
}
