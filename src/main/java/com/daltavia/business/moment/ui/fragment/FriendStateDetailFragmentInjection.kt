/*
 * Copies router arguments into a FriendStateDetailFragment: "friendStates" as a serializable
 * List<FriendState> into mFriendStates, and "position" as an Int into mPosition. A field is
 * written only when the getter returns non-null, so absent arguments keep the fragment's defaults.
 * A target of another type fails the safe cast and receives nothing.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter
import com.daltavia.feature.moment.common.bean.FriendState

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
class FriendStateDetailFragmentInjection : Injection<FriendStateDetailFragment>() {

    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? FriendStateDetailFragment
        injector.getVariable<List<FriendState>>(this,
            fragment, "friendStates", object : TypeToken<List<FriendState>>() {}.type,
            List::class,
            ParameterType.SERIALIZABLE
        )?.also {
            fragment?.mFriendStates = it
        }
        injector.getVariable<Int>(this,
            fragment, "position", object : TypeToken<Int>() {}.type,
            Int::class,
            ParameterType.AUTO
        )?.also {

            fragment?.mPosition = it
        }
    }
}
