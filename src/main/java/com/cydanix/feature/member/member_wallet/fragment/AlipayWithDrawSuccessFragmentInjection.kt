/*
 * Copies the router variable keyed "money", requested as an Int, into an
 * AlipayWithDrawSuccessFragment, and reports FRAGMENT as its component type.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class AlipayWithDrawSuccessFragmentInjection : Injection<AlipayWithDrawSuccessFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // Targets of any other type are ignored, so calling inject on the wrong component does
        // nothing.
        val targetFragment = target as? AlipayWithDrawSuccessFragment ?: return
        val to = object : TypeToken<Int>() {}.getType()
        // A null result leaves the fragment's current money value untouched.
        val money = injector.getVariable<Int>(this, targetFragment, "money", to, Int::class, ParameterType.AUTO) as Int?
        if (money != null && targetFragment != null) {
            targetFragment.money = money
        }
    }
}
