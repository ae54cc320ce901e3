/*
 * Fills the money field of a WithDrawFragment from a router variable named "money". It reads the
 * value as a Long, using a Gson TypeToken for the type, and reports itself as a fragment
 * component.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class WithDrawFragmentInjection : Injection<WithDrawFragment>() {

    class MoneyTypeToken : TypeToken<Long>()

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // Any target that is not a WithDrawFragment is skipped without error.
        val fragment = target as? WithDrawFragment ?: return
        // When the variable is absent, the null result leaves the fragment's current money value
        // unchanged.
        val money: Long? =
            injector.getVariable(
                this,
                fragment,
                "money",
                MoneyTypeToken().type,
                Long::class,
                ParameterType.AUTO
            ) as Long?
        money?.let { fragment?.money = it }
    }
}
