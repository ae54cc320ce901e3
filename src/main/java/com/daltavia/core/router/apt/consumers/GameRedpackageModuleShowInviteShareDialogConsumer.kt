/*
 * Matches the path "/game/package/invite_share" and passes the call's route to
 * GameRedPackageRouter.showInviteShareDialog, returning nothing; its priority is fixed at
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resource.GameRedPackageRouter
import app.route.RouteMatcher

@Keep
class GameRedpackageModuleShowInviteShareDialogConsumer :
  RouteMatcher("", "/game/package/invite_share") {

  override fun consume(call: RouteCall<*>) {
    GameRedPackageRouter.showInviteShareDialog(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
