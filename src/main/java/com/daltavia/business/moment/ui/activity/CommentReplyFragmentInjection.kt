/*
 * Sets the `fromPage` field of CommentReplyFragment from the "from_page" string parameter obtained
 * through VariableGetter. `@Keep` retains the class for code that finds it by name.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class CommentReplyFragmentInjection : Injection<CommentReplyFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    /**
     * A target that is not a CommentReplyFragment, or a missing parameter, leaves `fromPage`
     * unchanged.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        val t =
            target as? CommentReplyFragment
        val variable = injector.getVariable<String>(
            this,
            t,
            "from_page",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        ) as String?
        if (variable != null && t != null) {
            t.fromPage = variable
        }
    }
}
