package com.velneto.game.mining.component.subcomponent

import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DranoLorRoomMsgFlow(
    private val upstream: Flow<Any>,
    private val type: Type?,
    private val lock: Any
) : Flow<DranoLorRoomMsgCommon?> {
    /**
     * Each collect wraps the collector in a new DranoLorRoomMsgCollector. All of them share one
     * lock, so a bean is decoded under the same monitor.
     */
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsgCommon?>) {
        upstream.collect(
            DranoLorRoomMsgCollector(
                collector,
                type,
                lock
            )
        )
    }
}
