/*
 * Builds a fresh RouteMeta for the login module in which the path /login/captcha/tourist maps to
 * TouristPhoneLoginFragment as a fragment, and pairs that fragment with its Injection class under
 * its fully qualified name.
 */
package com.daltavia.core.router.apt.modules

import app.pay.model.ComponentType
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule

import androidx.annotation.Keep

import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragmentInjection

@Keep
class LoginCaptchaModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes.put("/login/captcha/tourist", RouteInfo("/login/captcha/tourist", ComponentType.FRAGMENT, TouristPhoneLoginFragment::class.java))
        // This string key must change whenever the class's package or name changes.
        meta.injections.put("cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment", InjectionInfo(TouristPhoneLoginFragment::class.java, TouristPhoneLoginFragmentInjection::class.java))
        return meta
    }
}
