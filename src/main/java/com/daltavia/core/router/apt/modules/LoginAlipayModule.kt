/*
 * Gives the router a RouteMeta with one consumer class and no routes, built afresh on each read of
 * meta, so edits to a returned object never persist.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.AlipayLoginModuleBindAlipayConsumer

@Keep
class LoginAlipayModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    meta.consumers.add(ConsumerInfo(AlipayLoginModuleBindAlipayConsumer::class.java))
    return meta
  }
}
