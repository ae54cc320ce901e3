/*
 * A cold Flow of DranoLorRoomMsg over a raw socket message flow. Nothing runs until collect, and
 * each collect subscribes to the source through a fresh CaptainCardMsgCollector.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean

class CaptainCardMsgFlow(
    private val source: Flow<WssMessageBean<*>>,
    private val type: Type,
    private val lock: Any
) : Flow<DranoLorRoomMsg> {

    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg>) {

        // Every collector gets the same lock, so conversions of a shared bean are serialized.
        source.collect(
            CaptainCardMsgCollector(
                collector,
                type,
                lock
            )
        )

    }

}
