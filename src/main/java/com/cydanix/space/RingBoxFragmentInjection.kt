/*
 * Copies the route's "member_id" and "target_id" String values into a RingBoxFragment's memberId
 * and targetId. A field is assigned only when the getter returns a non-null value and the target
 * is a RingBoxFragment. Otherwise, the existing value is left as it is.
 */
package com.cydanix.space

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken

@Keep
class RingBoxFragmentInjection : Injection<RingBoxFragment>() {
    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? RingBoxFragment
        (injector.getVariable(
            this, fragment, "member_id",
            object : TypeToken<String>() {}.type,
            String::class, ParameterType.AUTO
        ) as String?)?.let { value ->
            fragment?.let {
                it.memberId = value
            }
        }
        (injector.getVariable(
            this, fragment, "target_id",
            object : TypeToken<String>() {}.type,
            String::class, ParameterType.AUTO
        ) as String?)?.let { value ->
            fragment?.let {
                it.targetId = value
            }
        }
    }
}
