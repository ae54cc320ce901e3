/*
 * Router injection for NewWithDrawFragment: reads the "money" variable as a Long and stores it in
 * the fragment's money field, reporting itself as a fragment component.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class NewWithDrawFragmentInjection : Injection<NewWithDrawFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        (target as? NewWithDrawFragment)?.also {
            val variable = injector.getVariable(this, it, "money",
                object : TypeToken<Long>() {}.getType(), Long::class,
                ParameterType.AUTO) as Long?
            if (variable != null && it != null) {
                // Assigned only when a value was found, so a missing money keeps the fragment's
                // current amount; targets of any other type skip the whole block.
                it.money = variable
            }
        }
    }

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }
}
