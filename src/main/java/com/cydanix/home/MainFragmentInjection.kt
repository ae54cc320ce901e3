/*
 * Copies four optional values from a variable getter into a MainFragment, asking for each one by
 * key with its Gson type token, its Kotlin class and automatic parameter typing. A field is set
 * only when the getter returns non-null and the target is a MainFragment, so absent keys keep the
 * fragment's current values.
 */
package com.cydanix.home

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import app.pay.model.ComponentType

@Keep
class MainFragmentInjection : Injection<MainFragment>() {


    override fun inject(target: Any, injector: VariableGetter) {
        // A target that is not a MainFragment becomes null; the getter is still queried for each
        // key, but nothing is written.
        val t = target as? MainFragment
        val param_newRegister = injector.getVariable(this, t, "new_register", object : TypeToken<Boolean>() {}.type,
            Boolean::class, ParameterType.AUTO) as Boolean?
        if (param_newRegister != null && t != null) {
             t.newRegister = param_newRegister
        }
        val param_fromLogin = injector.getVariable(this, t, "from_login", object : TypeToken<Boolean>() {}.type,
            Boolean::class, ParameterType.AUTO) as Boolean?
        if (param_fromLogin != null && t != null) {
            t.fromLogin = param_fromLogin
        }
        val param_mGender = injector.getVariable(this, t, "gender", object : TypeToken<Int>() {}.type,
            Int::class, ParameterType.AUTO) as Int?
        if (param_mGender != null && t != null) {
            t.mGender = param_mGender
        }
        val param_age = injector.getVariable(this, t, "age", object : TypeToken<Int>() {}.type,
            Int::class, ParameterType.AUTO) as Int?
        if (param_age != null && t != null) {
            t.age = param_age
        }
    }


    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }
}
