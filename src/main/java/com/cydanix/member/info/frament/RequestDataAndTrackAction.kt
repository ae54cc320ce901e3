/*
 * Reloads the fragment's data through requestData, then posts a TeenEventNoneD on the event bus.
 */
package com.cydanix.member.info.frament

import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneD

/**
 * 刷新成员信息并发送事件
 */
internal class RequestDataAndTrackAction(private val fragment: MemberInfoFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.run {
            requestData()
            EventBusProxy.post(TeenEventNoneD())
        }
    }
}
