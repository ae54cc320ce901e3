/*
 * Passes a routed "category_id" String into a MusicUpLoadFragment through its setter. The target
 * is cast leniently, and the setter runs only when the cast succeeds and the injector returns a
 * non-null value.
 */
package com.cydanix.dranolor.dranolor_api.music

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken

@Keep
class MusicUpLoadFragmentInjection : Injection<MusicUpLoadFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    private class CategoryIdTypeToken : TypeToken<String>()
    override fun inject(target: Any, injector: VariableGetter) {
        /**
         * A safe cast gives null instead of throwing, so an unrelated target is skipped. The null
         * check inside the let block below guards that case.
         */
        val typedT = target as? MusicUpLoadFragment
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
    }
}
