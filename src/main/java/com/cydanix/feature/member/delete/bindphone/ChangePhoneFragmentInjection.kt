/*
 * Copies a "bind_id" string, fetched through the given VariableGetter, onto a
 * ChangePhoneFragment's bind_id field, and reports its target as a fragment component.
 */
package com.cydanix.feature.member.delete.bindphone

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class ChangePhoneFragmentInjection : Injection<ChangePhoneFragment>() {

    override fun inject(target: Any, injector: VariableGetter) {
        target.let {
            // The safe cast yields null for any other target type, so such targets are left
            // untouched.
            val injectTarget = it as? ChangePhoneFragment
            val bindId =
                injector.getVariable<String>(
                    this@ChangePhoneFragmentInjection,
                    injectTarget,
                    "bind_id",
                    object : TypeToken<String>() {}.type,
                    String::class,
                    ParameterType.AUTO
                )
            // When the getter returns null, nothing is assigned, so the fragment keeps its
            // existing bind_id.
            if (bindId != null && injectTarget != null) {
                injectTarget.bind_id = bindId
            }
        }
    }

    override fun getType() = ComponentType.FRAGMENT
}
