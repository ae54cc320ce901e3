package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.altenia.route.AlteNiaRouter
import app.route.RouteMatcher

@Keep
class AlteNiaModuleCreateAlteNiaConsumer :
  RouteMatcher("", "/create/interest/card") {

  /**
   * handleRoute receives the whole request, so any parameter parsing is left to
   * AlteNiaRouter.
   */
  override fun consume(call: RouteCall<*>) {
    AlteNiaRouter.handleRoute(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
