/*
 * Reloads the fragment's data through requestData, then posts an empty LongValue on the event bus.
 */
package com.cydanix.member.info.frament

import app.event.bus.EventBusProxy
import event.value.LongValue

/**
 * 刷新成员信息并发送事件
 */
internal class RequestDataAndRefreshAction(private val fragment: MemberInfoFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.run {
            requestData()
            EventBusProxy.post(LongValue())
        }
    }
}
