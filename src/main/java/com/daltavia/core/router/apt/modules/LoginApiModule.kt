/*
 * Registers one fragment route for a tourist phone login page and the injection class paired with
 * that fragment, in a RouteMeta rebuilt on each read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragmentInjection

@Keep
class LoginApiModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    meta.routes.put("/login/captcha/tourist", RouteInfo("/login/captcha/tourist", ComponentType.FRAGMENT, TouristPhoneLoginFragment::class.java))
    // The key is the fragment's fully qualified name written out as text, so moving or renaming
    // the class means changing this string by hand too.
    meta.injections.put("cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment",InjectionInfo(TouristPhoneLoginFragment::class.java,TouristPhoneLoginFragmentInjection::class.java))
    return meta
  }
}
