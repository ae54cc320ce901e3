/*
 * Copies the route variable "common_refer_page", read as a String, into the commonReferPage field
 * of a PublicStatusMomentFragment target.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

/**
 * Injects the route variables of [PublicStatusMomentFragment].
 */
@Keep
class PublicStatusMomentFragmentInjection : Injection<PublicStatusMomentFragment>() {

    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {

        // The safe cast yields null for any other target type, and the field is written only when
        // both the target and the variable are non-null.
        val component  =  target as? PublicStatusMomentFragment

        injector.getVariable<String>(
                this,
                component,
                "common_refer_page",
						object: TypeToken<String>() {}.type,
                String::class,
                ParameterType.AUTO
        )?.takeIf { component != null }?.let { component!!.commonReferPage = it }
    }
}
