/*
 * Delivers land ripening-time messages to a subscriber once each payload has been checked against
 * GardenGameMessageRipeTimeChangeBean. Missing or wrongly typed payloads are re-parsed from the
 * bean's JSON using the supplied type, inside a synchronized block on the supplied lock, and then
 * cached on the bean.
 */
package com.velneto.game.mining.component.subcomponent

import android.util.Log
import com.velneto.game.mining.bean.GardenGameMessageRipeTimeChangeBean
import app.util7.JsonUtils
import app.wss.WssMessageManager
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean
import java.lang.reflect.Type

/**
 * 土地成熟时间消息订阅
 */
class RipeTimeFilterCollector(
    private val collector: FlowCollector<GardenGameMessageRipeTimeChangeBean?>,
    private val type: Type,
    private val lock: Any,
) :
    FlowCollector<WssMessageBean<GardenGameMessageRipeTimeChangeBean>> {
    override suspend fun emit(value: WssMessageBean<GardenGameMessageRipeTimeChangeBean>) {
        val unboxingData = value.unboxingData
        // Null and a value of another class are both treated as unparsed; the second can occur
        // because the bean's type argument is erased at runtime.
        if (unboxingData == null || unboxingData !is GardenGameMessageRipeTimeChangeBean) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=${type},内存中的类型：class=${unboxingData?.let { it::class }}"
                )
            }
            synchronized(lock) {
                val current = value.unboxingData
                if (current == null || current !is GardenGameMessageRipeTimeChangeBean) {
                    if (WssMessageManager.isDebug) {
                        // This second log fires only for a wrongly typed value seen before taking
                        // the lock, not for a plain null.
                        if (unboxingData != null && unboxingData !is GardenGameMessageRipeTimeChangeBean) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-2: 订阅的类型type=${type},内存中的类型：class=${
                                    value.unboxingData?.let { it::class }
                                },重新转换数据"
                            )
                        }
                    }
                    value.unboxingData = JsonUtils.fromJson(value.json, type)
                }
            }
        }
        collector.emit(value.unboxingData)
    }

}
