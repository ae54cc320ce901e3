/*
 * Wraps a raw auto-pick message flow: every collect starts a new collection of the source and
 * routes each bean through an AutoPickFilterCollector, so the downstream collector only receives
 * the parsed, possibly null, payload.
 */
package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageAutoPickBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean
import java.lang.reflect.Type

/**
 * 自动设置收割结果消息订阅
 */
class AutoPickFlow(
    private val source: Flow<WssMessageBean<GardenGameMessageAutoPickBean>>,
    private val type: Type,
    private val lock: Any,
) :
    Flow<GardenGameMessageAutoPickBean?> {
    override suspend fun collect(collector: FlowCollector<GardenGameMessageAutoPickBean?>) {
        source.collect(AutoPickFilterCollector(collector, type, lock))
    }

}
