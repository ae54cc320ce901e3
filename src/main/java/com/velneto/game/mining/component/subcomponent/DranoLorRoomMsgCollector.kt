/*
 * Follows the same decode-and-cache path as the untyped collector, but a bean counts as decoded
 * only if unboxingData already holds a DranoLorRoomMsgCommon. A payload cached as any other class,
 * for example by a subscriber that decoded the same bean into another type, is replaced by a fresh
 * decode from json. The result is written back, so the bean then holds this type for later
 * collectors.
 */
package com.velneto.game.mining.component.subcomponent

import android.util.Log
import app.util7.JsonUtils
import app.wss.WssMessageManager
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean

class DranoLorRoomMsgCollector<T>(
    private val downstream: FlowCollector<DranoLorRoomMsgCommon?>,
    private val type: Type?,
    private val lock: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The generic argument is unchecked; only the WssMessageBean class is checked at runtime.
        value as WssMessageBean<DranoLorRoomMsgCommon?>
        val unboxingData = value.unboxingData
        // 如果内存中不存在订阅的类型，则只能通过 json 重新反序列化
        if (unboxingData == null || unboxingData !is DranoLorRoomMsgCommon) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${unboxingData?.let { it::class }}"
                )
            }
            // The lock-free check above skips locking once the bean holds a
            // DranoLorRoomMsgCommon. The check is repeated under the lock because another
            // collector may have decoded it meanwhile.
            synchronized(lock) {
                if (
                    value.unboxingData == null
                    || value.unboxingData !is DranoLorRoomMsgCommon
                ) {
                    if (WssMessageManager.isDebug) {
                        if (unboxingData !is DranoLorRoomMsgCommon) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.unboxingData?.let { it::class }},重新转换数据"
                            )
                        }
                    }
                    // Throws NullPointerException if type is null; otherwise the result is cached
                    // on the bean.
                    value.unboxingData = JsonUtils.fromJson(value.json, type!!)
                }
            }
        }

        downstream.emit(value.unboxingData)
    }
}
