/*
 * Reads the "tab_index" variable from the injector and writes it into the fragment's tabIndex. A
 * null value or a target that is not this fragment leaves the default of 0 unchanged. getType
 * reports this target as a fragment.
 */
package com.cydanix.dress_up_mall.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken

@Keep
class SyviNexMineFragmentInjection : Injection<SyviNexMineFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? SyviNexMineFragment
        (injector.getVariable(this, fragment, "tab_index", object : TypeToken<Int?>() {}.type, Int::class, ParameterType.AUTO) as Int?)?.let { it1 ->
            fragment?.tabIndex = it1
        }
    }

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

}
