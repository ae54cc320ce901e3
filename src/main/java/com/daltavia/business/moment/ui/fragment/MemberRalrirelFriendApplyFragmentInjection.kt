/*
 * Copies the router arguments "jump_id" (Int) and "is_jump_receive" (Boolean) into a
 * MemberRalrirelFriendApplyFragment's jumpId and isJumpReceive. Each field is written only when
 * the getter returns non-null, so an absent argument leaves it null. If the target is not that
 * fragment, the safe cast yields null and nothing is set.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class MemberRalrirelFriendApplyFragmentInjection : Injection<MemberRalrirelFriendApplyFragment>() {

    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? MemberRalrirelFriendApplyFragment
        injector.getVariable<Int>(this,
            fragment, "jump_id", object : TypeToken<Int>() {}.type,
            Int::class,
            ParameterType.AUTO
        )?.also {
            fragment?.jumpId = it
        }


        // When this is absent, isJumpReceive stays null, so the fragment opens the received tab
        // and gives both children 0.
        injector.getVariable<Boolean>(this,
            fragment, "is_jump_receive", object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            ParameterType.AUTO
        )?.also {
            fragment?.isJumpReceive = it
        }
    }
}
