/*
 * Copies the router's "page_mode" variable into the fragment's pageMode; onCreate calls
 * Router.inject before reading the arguments.
 */
package com.cydanix.member.setting.fragment.teen

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import java.lang.reflect.Type
import parameter.ParameterType
import com.google.gson.reflect.TypeToken

/**
 * Kept by the shrinker, since nothing in the shown code refers to this class directly.
 */
@Keep
class TeenModelPasswordFragmentInjection : Injection<TeenModelPasswordFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // Any other target type makes this a no-op.
        val mTeenModelPasswordFragmentTemp: TeenModelPasswordFragment = target as? TeenModelPasswordFragment ?: return
        val pageModeType: Type = object: TypeToken<String>() {
        }.type
        var pageModeTemp: Any? = injector.getVariable<String>(this, mTeenModelPasswordFragmentTemp, "page_mode", pageModeType, String::class, ParameterType.AUTO)
        // A missing variable leaves pageMode unchanged.
        if (pageModeTemp != null) {
            mTeenModelPasswordFragmentTemp?.pageMode = pageModeTemp as String
        }
    }
}
