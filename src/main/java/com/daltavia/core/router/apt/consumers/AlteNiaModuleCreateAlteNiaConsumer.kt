package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.altenia.route.AlteNiaRouter
import app.route.RouteMatcher

@Keep
class AlteNiaModuleCreateAlteNiaConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/create/interest/card") {

  /**
   * handleRoute receives the whole request, so any parameter parsing is left to
   * AlteNiaRouter.
   */
  override fun consume(call: Call<*>) {
    AlteNiaRouter.handleRoute(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
