package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

/**
 * This path starts with "/members/" in the plural, unlike the "/member/" paths; it opens
 * openTeenRemindRoute.
 */
@Keep
class MemberSettingModuleShowYoungRemindDialogConsumer() : RouteMatcher("", "/members/setting/teen/remind_dialog") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        TeenRouteHandler.openTeenRemindRoute(call.requireRoute())
    }
}
