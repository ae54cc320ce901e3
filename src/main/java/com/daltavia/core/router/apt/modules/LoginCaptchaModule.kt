package com.daltavia.core.router.apt.modules

import base.core.ui.router.route.RouteType
import base.core.ui.router.meta.model.InjectionEntry
import base.core.ui.router.meta.model.PageRoute
import base.core.ui.router.meta.model.RouterMeta
import base.core.ui.router.meta.registry.RouterModule

import androidx.annotation.Keep

import cn.com.elradex.login.captcha.mvp.view.TouristPhoneLoginFragment
import cn.com.elradex.login.captcha.mvp.view.TouristPhoneLoginFragmentInjection

@Keep
class LoginCaptchaModule : RouterModule {
    override fun getMeta(): RouterMeta {
        val meta = RouterMeta()
        // Same module priority, -1, as the other modules.
        meta.setPriority(-1)
        meta.getPages().put("/login/captcha/tourist", PageRoute("/login/captcha/tourist", RouteType.FRAGMENT, TouristPhoneLoginFragment::class.java))
        // Key must stay the fully qualified name of TouristPhoneLoginFragment, or its injection
        // won't be found.
        meta.getInjections().put("cn.com.elradex.login.captcha.mvp.view.TouristPhoneLoginFragment", InjectionEntry(TouristPhoneLoginFragment::class.java, TouristPhoneLoginFragmentInjection::class.java))
        return meta
    }
}
