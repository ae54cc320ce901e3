/*
 * Matches the path "/game/package/goto_invite" and passes the call's route to
 * GameRedPackageRouter.openWithdrawPage, returning nothing; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resource.GameRedPackageRouter
import app.route.RouteMatcher

@Keep
class GameRedpackageModuleGotoInviteConsumer :
  RouteMatcher("", "/game/package/goto_invite") {

  override fun consume(call: RouteCall<*>) {
    GameRedPackageRouter.openWithdrawPage(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
