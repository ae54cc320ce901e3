/*
 * Matches "/big/picture" and forwards the call's required route to ProfileRoutes.showBigPictures;
 * consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.profile.ProfileRoutes
import app.route.RouteMatcher

@Keep
class MemberMineModuleGotoBigPictureConsumer() : RouteMatcher("", "/big/picture") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        ProfileRoutes.showBigPictures(call.requireRoute())
    }
}
