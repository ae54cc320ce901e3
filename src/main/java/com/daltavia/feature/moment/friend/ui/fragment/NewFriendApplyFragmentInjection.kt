/*
 * Route-parameter injector for NewFriendApplyFragment: the router passes the fragment and a
 * VariableGetter, the getter resolves top_id as a String, and only a non-null result is written to
 * the field.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

/**
 * Fills [NewFriendApplyFragment]'s route parameter top_id; when it is absent the field stays null.
 */
@Keep
class NewFriendApplyFragmentInjection : Injection<NewFriendApplyFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of any other type is ignored.
        val t = target as? NewFriendApplyFragment ?: return
        (injector.getVariable(this, t, "top_id", object : TypeToken<String?>() {}.type,
            String::class, ParameterType.AUTO) as String?)?.let { t.top_id = it }
    }
}
