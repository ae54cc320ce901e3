/*
 * Emits each upstream WssMessageBean's payload downstream, decoding the bean's json with type only
 * when no payload is cached, and writes the result back to unboxingData so later collectors of
 * that bean reuse it. The null test is repeated under the shared lock, so collectors that share it
 * decode a bean only once.
 */
package com.velneto.game.mining.component.subcomponent

import android.util.Log
import app.util7.JsonUtils
import app.wss.WssMessageManager
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean

class AnyMsgCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val type: Type?,
    private val lock: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the upstream emits anything other than a WssMessageBean.
        value as WssMessageBean<Any?>
        val unboxingData = value.unboxingData
        // 如果内存中不存在订阅的类型，则只能通过 json 重新反序列化
        if (unboxingData == null) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${unboxingData?.let { it::class }}"
                )
            }
            synchronized(lock) {
                if (
                    value.unboxingData == null || value.unboxingData !is Any
                ) {
                    if (WssMessageManager.isDebug) {
                        if (unboxingData !is Any) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.unboxingData?.let { it::class }},重新转换数据"
                            )
                        }
                    }
                    // type!! throws NullPointerException when this collector was built without a
                    // type.
                    value.unboxingData = JsonUtils.fromJson(value.json, type!!)
                }
            }
        }

        downstream.emit(value.unboxingData)
    }
}
