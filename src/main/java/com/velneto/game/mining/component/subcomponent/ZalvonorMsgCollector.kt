/*
 * Decodes and caches each WssMessageBean's payload as a ZalvonorMsgBean and emits it downstream. A
 * bean whose unboxingData is null or of another class is decoded from its json with type, and the
 * result is stored back. The next collector of that bean then finds a ZalvonorMsgBean and skips
 * decoding.
 */
package com.velneto.game.mining.component.subcomponent

import android.util.Log
import app.util7.JsonUtils
import app.wss.WssMessageManager
import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean

class ZalvonorMsgCollector<T>(
    private val downstream: FlowCollector<ZalvonorMsgBean?>,
    private val type: Type?,
    private val lock: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as WssMessageBean<ZalvonorMsgBean?>
        val unboxingData = value.unboxingData
        // 如果内存中不存在订阅的类型，则只能通过 json 重新反序列化
        if (unboxingData == null || unboxingData !is ZalvonorMsgBean) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${unboxingData?.let { it::class }}"
                )
            }
            // The check is repeated under the shared lock because another collector may have
            // decoded this bean after the unlocked check; without it the json would be parsed
            // twice.
            synchronized(lock) {
                if (
                    value.unboxingData == null
                    || value.unboxingData !is ZalvonorMsgBean
                ) {
                    if (WssMessageManager.isDebug) {
                        if (unboxingData !is ZalvonorMsgBean) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.unboxingData?.let { it::class }},重新转换数据"
                            )
                        }
                    }
                    value.unboxingData = JsonUtils.fromJson(value.json, type!!)
                }
            }
        }

        downstream.emit(value.unboxingData)
    }
}
