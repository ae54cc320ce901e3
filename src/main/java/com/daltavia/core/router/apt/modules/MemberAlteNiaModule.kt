package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.AlteNiaModuleCreateAlteNiaConsumer

@Keep
class MemberAlteNiaModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    // The consumer's prefix, AlteNiaModule, drops the Member part of this class name.
    meta.consumers.add(ConsumerInfo(AlteNiaModuleCreateAlteNiaConsumer::class.java))
    return meta
  }
}
