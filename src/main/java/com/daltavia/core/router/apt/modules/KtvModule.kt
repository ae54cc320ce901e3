/*
 * Registers one fragment route, /ktv/score/result, with the router by building a new RouteMeta on
 * every read of meta, and adds no injections or consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.fennevik.ktv.score.KtvScoreResultDialog

@Keep
class KtvModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    meta.routes.put("/ktv/score/result", RouteInfo("/ktv/score/result", ComponentType.FRAGMENT, KtvScoreResultDialog::class.java))
    return meta
  }
}
