package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.member.profile.ProfileRoutes
import app.route.RouteMatcher

/**
 * Priority is Int.MAX_VALUE, the largest Int; "/big/picture" goes to ProfileRoutes.showBigPictures
 * with the route.
 */
@Keep
class MemberMineModuleGotoBigPictureConsumer() : RouteMatcher("", "/big/picture") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        ProfileRoutes.showBigPictures(call.requireRoute())
    }
}
