/*
 * Wraps an untyped upstream flow so that each collect call routes its values through a new
 * DranoLorRoomMsgFilterCollector, which delivers DranoLorRoomMsg values to the caller.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * DranoLorRoomMsg 的数据流，上游消息中的数据不是目标类型时会在加锁后重新转换。
 */
internal class DranoLorRoomMsgFlow(
    private val flow: Flow<*>,
    private val type: Type,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {

    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        flow.collect(DranoLorRoomMsgFilterCollector(collector, type, lock))
    }
}
