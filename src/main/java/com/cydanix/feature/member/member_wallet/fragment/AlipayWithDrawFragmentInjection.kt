/*
 * Copies the "withdraw_check_result" route parameter into
 * AlipayWithDrawFragment.withDrawheckResultBean when Router.inject runs for that fragment. The
 * parameter is read as a Serializable of WithDrawCheckResultBean type.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class AlipayWithDrawFragmentInjection : Injection<AlipayWithDrawFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // Any other target is ignored, so the call has no effect.
        val fragment = if (target is AlipayWithDrawFragment) target else return
        // The anonymous TypeToken subclass keeps the generic type of the parameter.
        val withdrawCheckResultBeanType = object : TypeToken<WithDrawCheckResultBean>() {}.getType()
        // The result is cast to a nullable bean, so a missing parameter yields null rather than an
        // exception.
        val withdrawCheckResultBean = injector.getVariable(
            this,
            fragment,
            "withdraw_check_result",
            withdrawCheckResultBeanType,
            WithDrawCheckResultBean::class,
            ParameterType.SERIALIZABLE
        ) as WithDrawCheckResultBean?
        if (withdrawCheckResultBean != null) {
            if (fragment != null) {
                fragment.withDrawheckResultBean = withdrawCheckResultBean
            }
        }
    }
}
