/*
 * Calls the fragment's requestData, then posts a new default LongValue through EventBusProxy, in
 * that order, each time it is invoked.
 */
package com.cydanix.member.info.frament

import app.event.bus.EventBusProxy
import event.value.LongValue

/**
 * 请求数据并发送更新事件
 */
private class RequestDataAndPostUpdate(
        private val fragment: NoClickMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusProxy.post(LongValue())
    }
}
