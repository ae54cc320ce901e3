package com.daltavia.feature.moment.friend.ui.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import o0O0oOo.o0000O0O_2
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class FragmentZenraRioInviteInjection : Injection<FragmentZenraRioInvite>() {
    /**
     * Each field is set only when the getter returns non-null, so missing parameters keep the
     * defaults: null, 0 and 0. If target is not this fragment, nothing is assigned.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        val instance = target as? FragmentZenraRioInvite
        val parameterType = ParameterType.AUTO
        injector.getVariable<String>(
            this,
            instance,
            "come_from",
            object : o0000O0O_2<String>() {}.OooO0o(),
            String::class,
            parameterType,
        )?.let { result -> instance?.mComeFrom = result }
        injector.getVariable<Int>(
            this,
            instance,
            "jump_id",
            object : o0000O0O_2<Int>() {}.OooO0o(),
            Int::class,
            parameterType,
        )?.let { result -> instance?.mJumpId = result }
        injector.getVariable<Int>(
            this,
            instance,
            "enter_index",
            object : o0000O0O_2<Int>() {}.OooO0o(),
            Int::class,
            parameterType,
        )?.let { result -> instance?.mEnterIndex = result }
    }

    override val type: ComponentType
        get() = ComponentType.FRAGMENT
}
