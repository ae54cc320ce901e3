/*
 * Adapts a raw ripening-time message flow for subscribers: collecting it collects the source.
 * Every bean passes through a new RipeTimeFilterCollector that parses under the shared lock before
 * the payload, which may be null, is emitted.
 */
package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageRipeTimeChangeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean
import java.lang.reflect.Type

/**
 * 土地成熟时间消息订阅
 */
class RipeTimeFlow(
    private val source: Flow<WssMessageBean<GardenGameMessageRipeTimeChangeBean>>,
    private val type: Type,
    private val lock: Any,
) :
    Flow<GardenGameMessageRipeTimeChangeBean?> {
    override suspend fun collect(collector: FlowCollector<GardenGameMessageRipeTimeChangeBean?>) {
        source.collect(RipeTimeFilterCollector(collector, type, lock))
    }

}
