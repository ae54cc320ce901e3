/*
 * Registers four account fragment routes, under /account/phone, /account/valid and /account/wx,
 * plus two injection pairs and one consumer. Only ChangePhoneFragment and PhoneAuthWxFragment get
 * injection entries; BindPhoneFragment and ValidOldPhoneFragment are routed without one. A new
 * RouteMeta is built on every read of meta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.feature.member.delete.bindphone.BindPhoneFragment
import com.cydanix.feature.member.delete.bindphone.ChangePhoneFragment
import com.cydanix.feature.member.delete.bindphone.ChangePhoneFragmentInjection
import com.cydanix.feature.member.delete.bindphone.ValidOldPhoneFragment
import com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment
import com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragmentInjection
import com.daltavia.core.router.apt.consumers.AuDitStausUtilsGotoPhoneAuthenticationConsumer

@Keep
class MemberDeleteModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    // Paths sit under /account while the classes live in the member.delete package, so a search by
    // path prefix will not lead to this module.
    meta.routes.put("/account/phone/bind", RouteInfo("/account/phone/bind", ComponentType.FRAGMENT, BindPhoneFragment::class.java))
    meta.routes.put("/account/phone/change", RouteInfo("/account/phone/change", ComponentType.FRAGMENT, ChangePhoneFragment::class.java))
    meta.routes.put("/account/valid/old_phone", RouteInfo("/account/valid/old_phone", ComponentType.FRAGMENT, ValidOldPhoneFragment::class.java))
    meta.routes.put("/account/wx/bind_auth", RouteInfo("/account/wx/bind_auth", ComponentType.FRAGMENT, PhoneAuthWxFragment::class.java))
    meta.injections.put("com.cydanix.feature.member.delete.bindphone.ChangePhoneFragment",InjectionInfo(ChangePhoneFragment::class.java,ChangePhoneFragmentInjection::class.java))
    meta.injections.put("com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment",InjectionInfo(PhoneAuthWxFragment::class.java,PhoneAuthWxFragmentInjection::class.java))
    // The consumer's AuDitStausUtils prefix does not match this class name; it is the only
    // consumer this module adds.
    meta.consumers.add(ConsumerInfo(AuDitStausUtilsGotoPhoneAuthenticationConsumer::class.java))
    return meta
  }
}
