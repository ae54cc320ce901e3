/*
 * Calls the fragment's requestData, then posts a new TeenEventNoneD through EventBusProxy, in that
 * order, on every invocation.
 */
package com.cydanix.member.info.frament

import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneD

/**
 * 请求数据并发送事件
 */
private class RequestDataAndPostEvent(
        private val fragment: NoClickMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusProxy.post(TeenEventNoneD())
    }
}
