package com.velneto.game.mining.component.subcomponent

import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZalvonorMsgFlow(
    private val upstream: Flow<Any>,
    private val type: Type?,
    private val lock: Any
) : Flow<ZalvonorMsgBean?> {
    /**
     * Each collect wraps the collector in a new ZalvonorMsgCollector. The shared lock serialises
     * decoding of the same bean.
     */
    override suspend fun collect(collector: FlowCollector<ZalvonorMsgBean?>) {
        upstream.collect(
            ZalvonorMsgCollector(
                collector,
                type,
                lock
            )
        )
    }
}
