package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.altenia.route.AlteNiaRouter
import app.route.RouteMatcher

@Keep
class AlteNiaModuleCreateAlteNiaConsumer :
  RouteMatcher("", "/create/interest/card") {

  /**
   * handleRoute receives the whole request, so any parameter parsing is left to
   * AlteNiaRouter.
   */
  override fun consume(call: Call2<*>) {
    AlteNiaRouter.handleRoute(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
