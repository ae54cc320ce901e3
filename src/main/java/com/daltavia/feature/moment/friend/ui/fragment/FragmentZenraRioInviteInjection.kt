/*
 * Copies route parameters into a FragmentZenraRioInvite. The router passes the target and a
 * VariableGetter, which is asked for "come_from", "jump_id" and "enter_index". Each non-null
 * result is written to the matching field, and a missing value leaves the fragment's default.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class FragmentZenraRioInviteInjection : Injection<FragmentZenraRioInvite>() {
    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type gives null, so the lookups still run but nothing is assigned.
        val instance = target as? FragmentZenraRioInvite
        val parameterType = ParameterType.AUTO
        // The TypeToken passes the full type of each value along with its Kotlin class.
        injector.getVariable<String>(
            this,
            instance,
            "come_from",
            object : TypeToken<String>() {}.getType(),
            String::class,
            parameterType,
        )?.let { result -> instance?.mComeFrom = result }
        injector.getVariable<Int>(
            this,
            instance,
            "jump_id",
            object : TypeToken<Int>() {}.getType(),
            Int::class,
            parameterType,
        )?.let { result -> instance?.mJumpId = result }
        injector.getVariable<Int>(
            this,
            instance,
            "enter_index",
            object : TypeToken<Int>() {}.getType(),
            Int::class,
            parameterType,
        )?.let { result -> instance?.mEnterIndex = result }
    }

    override fun getType(): ComponentType = ComponentType.FRAGMENT
}
