/*
 * Copies the router variable keyed "alipay_account", requested as a String, into
 * BindAlipayFragmentFragment.alipayAccount and reports FRAGMENT as its component type. The key
 * differs from the property name, so the caller must use the snake_case key.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class BindAlipayFragmentFragmentInjection : Injection<BindAlipayFragmentFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val targetFragment = target as? BindAlipayFragmentFragment ?: return
        val to = object : TypeToken<String>() {}.getType()
        val alipayAccount = injector.getVariable<String>(this, targetFragment, "alipay_account", to, String::class, ParameterType.AUTO) as String?
        if (alipayAccount != null && targetFragment != null) {
            targetFragment.alipayAccount = alipayAccount
        }
    }
}
