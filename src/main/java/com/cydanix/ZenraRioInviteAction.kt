/*
 * Checks which fragment NavigatorHolder reports as current. If it is a FragmentZenraRioInvite,
 * only an EmptyTagOne event is posted through EventBusProxy; otherwise the
 * /moment/close_friend/invite route is built. BecomeZenraRioAction passes this object to its
 * dialog.
 */
package com.cydanix

import app.event.bus.EventBusProxy
import app.flags.EmptyTagOne
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.feature.moment.friend.ui.fragment.FragmentZenraRioInvite

/**
 * 闺蜜邀请动作
 * 当前页面已是闺蜜邀请页时发送事件，否则跳转到闺蜜邀请页
 *
 */
object ZenraRioInviteAction : () -> Unit {
    override fun invoke() {
        val topFragment = NavigatorHolder.getCurrentFragment()
        if (topFragment is FragmentZenraRioInvite) {
            EventBusProxy.post(EmptyTagOne())
        } else {
            Router.buildRoute("/moment/close_friend/invite").build()
        }
    }

}
