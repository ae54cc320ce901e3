/*
 * Converts each upstream message into an AskFirstPayBean for a downstream collector. The result is
 * cached on the message's unboxingData, so a message whose data already has that type is passed on
 * without parsing. The type check runs once without the lock, so messages that are already
 * converted skip locking. It runs again inside the lock, so a message converted meanwhile by
 * another holder of the same lock is not parsed twice.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import app.util7.JsonUtils
import app.wss.WssMessageManager
import kotlinx.coroutines.flow.FlowCollector
import wss2.WssMessageBean
import java.lang.reflect.Type

/**
 * 将上游消息中的数据转换为 AskFirstPayBean 后发送给下游的收集器。
 * 数据类型不符时加锁后再校验一次，再重新转换。
 */
internal class AskFirstPayFilterCollector(
    private val collector: FlowCollector<AskFirstPayBean?>,
    private val type: Type,
    private val lock: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every upstream value must be a WssMessageBean; anything else throws ClassCastException
        // here.
        value as WssMessageBean<*>
        //判断内部的数据类型为目标的类型即可
        if (value.unboxingData !is AskFirstPayBean) {
            if (WssMessageManager.isDebug) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: 订阅的类型type=$type," +
                            "内存中的类型：class=${value.unboxingData?.let { it::class }}"
                )
            }

            synchronized(lock) {
                if (value.unboxingData == null || value.unboxingData !is AskFirstPayBean) {
                    if (WssMessageManager.isDebug && value.unboxingData !is AskFirstPayBean) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: 订阅的类型type=$type," +
                                    "内存中的类型：class=${value.unboxingData?.let { it::class }}" +
                                    ",重新转换数据")
                    }
                    value.unboxingData = JsonUtils.fromJson(value.json, type)
                }
            }
        }
        // A null parse result is emitted as null, while a non-null result of another type fails
        // this cast.
        collector.emit(value.unboxingData as AskFirstPayBean?)
    }
}
