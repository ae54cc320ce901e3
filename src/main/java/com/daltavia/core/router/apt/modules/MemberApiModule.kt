/*
 * Registers two consumer classes and no routes, in a RouteMeta built anew each time the getter
 * runs; their MemberMineModule prefix differs from this class's name, so searching by module name
 * will not find them here.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.MemberMineModuleGotoBigPictureConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleRefreshLocalInfoConsumer

@Keep
class MemberApiModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    meta.consumers.add(ConsumerInfo(MemberMineModuleGotoBigPictureConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberMineModuleRefreshLocalInfoConsumer::class.java))
    return meta
  }
}
