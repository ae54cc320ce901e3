/*
 * Contributes three consumer classes and no routes or injections; meta is a computed property, so
 * each read returns a new RouteMeta holding the same three entries.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.WechatLoginModuleBindWechatConsumer
import com.daltavia.core.router.apt.consumers.WechatLoginModuleConfirmWechatPayConsumer
import com.daltavia.core.router.apt.consumers.WechatLoginModuleWxLoginConsumer

@Keep
class LoginWechatModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    // Every module here sets version to -1 before adding entries.
    meta.version = -1
    meta.consumers.add(ConsumerInfo(WechatLoginModuleBindWechatConsumer::class.java))
    meta.consumers.add(ConsumerInfo(WechatLoginModuleConfirmWechatPayConsumer::class.java))
    meta.consumers.add(ConsumerInfo(WechatLoginModuleWxLoginConsumer::class.java))
    return meta
  }
}
