/*
 * Sets NewFamilyManageFragment.mFamilyId from the router's "family_id" value when injection runs.
 * getType reports a fragment component. inject asks the VariableGetter for the value and passes a
 * Gson TypeToken so the String type stays available at runtime.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

/**
 * NewFamilyManageFragment 的依赖注入配置
 */
@Keep
internal class NewFamilyManageFragmentInjection : Injection<NewFamilyManageFragment>() {

    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type becomes null, so no assignment happens.
        val fragment = if (target is NewFamilyManageFragment) target else null
        // If the lookup returns null, mFamilyId keeps its current value.
        val value = injector.getVariable(this, fragment, "family_id", StringTypeToken().type, String::class, ParameterType.AUTO) as String?
        if (value != null && fragment != null) {
            fragment.mFamilyId = value
        }
    }

    /**
     * Java 泛型获取手段
     */
    private class StringTypeToken : TypeToken<String>()
}
