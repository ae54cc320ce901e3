/*
 * Fills a FriendStateEmojiInteractFragment's fields from router variables: friendState as a
 * serializable FriendState and friendNum as an Int. Each field is set only when the injector
 * returns a non-null value, so otherwise the defaults stay.
 */
package com.daltavia.business.moment.ui.dialog

import androidx.annotation.Keep
import com.daltavia.feature.moment.common.bean.FriendState
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
class FriendStateEmojiInteractFragmentInjection : Injection<FriendStateEmojiInteractFragment>() {
    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not that fragment, t is null and both assignments are skipped.
        val t = target as? FriendStateEmojiInteractFragment
        (injector.getVariable<FriendState>(this, t, "friendState", FriendStateTypeToken().type, FriendState::class, ParameterType.SERIALIZABLE) as FriendState?)
            ?.let { t?.mFriendState = it }

        (injector.getVariable<Int>(this, t, "friendNum", IntegerTypeToken().type, Int::class, ParameterType.AUTO) as Int?)
            ?.let { t?.mFriendNum = it }
    }

    class FriendStateTypeToken : TypeToken<FriendState>()

    class IntegerTypeToken : TypeToken<Int>()
}
