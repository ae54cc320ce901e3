/*
 * Router injection for MyWallet2Fragment: reads the "member_id" variable as a String and stores it
 * in the fragment's mMemberId, reporting itself as a fragment component.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class MyWallet2FragmentInjection : Injection<MyWallet2Fragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        (target as? MyWallet2Fragment)?.also {
            val variable = injector.getVariable(this, it, "member_id",
                object : TypeToken<String>() {}.getType(), String::class,
                ParameterType.AUTO) as String?
            if (variable != null && it != null) {
                // Assigned only when a value was found, so a missing member_id keeps the
                // fragment's current value; targets of any other type skip the whole block.
                it.mMemberId = variable
            }
        }
    }

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }
}
