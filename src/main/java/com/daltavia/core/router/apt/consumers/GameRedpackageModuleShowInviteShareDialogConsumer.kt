package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.resource.GameRedPackageRouter
import app.route.RouteMatcher

/**
 * Matches "/game/package/invite_share" and passes the request straight to showInviteShareDialog.
 */
@Keep
class GameRedpackageModuleShowInviteShareDialogConsumer :
  RouteMatcher("", "/game/package/invite_share") {

  override fun consume(call: Call2<*>) {
    GameRedPackageRouter.showInviteShareDialog(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
