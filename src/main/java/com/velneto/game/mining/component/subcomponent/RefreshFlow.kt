/*
 * Turns a raw refresh message flow into a flow of parsed payloads: each collect subscribes to the
 * source anew and filters every bean through a fresh RefreshFilterCollector sharing this type and
 * lock.
 */
package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageRefreshBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean
import java.lang.reflect.Type

/**
 * 种田游戏刷新消息订阅
 */
class RefreshFlow(
    private val source: Flow<WssMessageBean<GardenGameMessageRefreshBean>>,
    private val type: Type,
    private val lock: Any,
) :
    Flow<GardenGameMessageRefreshBean?> {
    override suspend fun collect(collector: FlowCollector<GardenGameMessageRefreshBean?>) {
        source.collect(RefreshFilterCollector(collector, type, lock))
    }

}
