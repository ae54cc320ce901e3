/*
 * Turns raw socket message beans into typed values for a downstream collector. When the bean's
 * cached unboxed data is missing or is not a DranoLorRoomMsg, its JSON is reparsed with the given
 * type and the result is stored back on the shared bean.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import app.util7.JsonUtils
import app.wss.WssMessageManager
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean

class CaptainCardMsgCollector<T>(private val collector: FlowCollector<T>, private val type: Type, private val lock: Any) : FlowCollector<WssMessageBean<*>> {

    override suspend fun emit(value: WssMessageBean<*>) {
        if (value.unboxingData == null || value.unboxingData !is DranoLorRoomMsg) {
            val tempUnboxingData = value.unboxingData
            if (WssMessageManager.isDebug) {
                Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${tempUnboxingData?.let { it::class }}")
            }
            // The check repeats under the shared lock because another collector of the same bean
            // may have converted it in the meantime, which avoids parsing twice.
            synchronized(lock) {
                if (value.unboxingData == null || value.unboxingData !is DranoLorRoomMsg) {
                    if (WssMessageManager.isDebug && tempUnboxingData !is DranoLorRoomMsg) {
                        Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.unboxingData?.let { it::class }},重新转换数据")
                    }
                    val json = value.json
                    value.unboxingData = JsonUtils.fromJson(json, type)
                }
            }
        }
        // The cast to T is unchecked because of erasure, so a type mismatch surfaces only
        // downstream.
        collector.emit(value.unboxingData as T)
    }

}
