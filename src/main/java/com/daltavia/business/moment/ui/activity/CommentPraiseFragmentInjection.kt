/*
 * Router injection for `CommentPraiseFragment`. It reads the serializable "notification" variable
 * through the `VariableGetter` and assigns it to the fragment's `notification` field.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import com.daltavia.business.moment.bean.ReplyNotification
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import com.google.gson.reflect.TypeToken
import parameter.ParameterType

@Keep
class CommentPraiseFragmentInjection : Injection<CommentPraiseFragment>() {

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is not this fragment type or the variable is null, nothing is assigned and
        // the field stays as it was.
        val fragment = target as? CommentPraiseFragment
        var notification = injector.getVariable<ReplyNotification>(
            this,
            fragment,
            "notification",
            object : TypeToken<ReplyNotification>() {}.type,
            ReplyNotification::class,
            ParameterType.SERIALIZABLE) as ReplyNotification?
        notification?.let {
            fragment?.notification = it
        }
    }

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }
}
