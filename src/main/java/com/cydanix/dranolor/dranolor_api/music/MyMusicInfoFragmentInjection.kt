/*
 * Copies two routed String values, "category_id" and "m_name", into a MyMusicInfoFragment through
 * its setters. Each key is read separately, so one can be applied while the other is missing.
 */
package com.cydanix.dranolor.dranolor_api.music

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken

@Keep
class MyMusicInfoFragmentInjection : Injection<MyMusicInfoFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    private class CategoryIdTypeToken : TypeToken<String>()

    private class MNameTypeToken : TypeToken<String>()
    override fun inject(target: Any, injector: VariableGetter) {
        /**
         * A null cast result is still handed to the injector. Only the setters are guarded by the
         * typedT null checks.
         */
        val typedT = target as? MyMusicInfoFragment
        injector.getVariable<String>(
            this,
            typedT,
            "category_id",
            CategoryIdTypeToken().type,
            String::class,
            ParameterType.AUTO
        )?.let {
            if (typedT != null) {
                typedT.setCategoryId(it)
            }
        }
        /**
         * This lookup does not depend on the result of the "category_id" lookup. A null here
         * leaves the name unset without undoing the category id already set.
         */
        injector.getVariable<String>(
            this,
            typedT,
            "m_name",
            MNameTypeToken().type,
            String::class,
            ParameterType.AUTO
        )?.let {
            if (typedT != null) {
                typedT.setMName(it)
            }
        }
    }
}
