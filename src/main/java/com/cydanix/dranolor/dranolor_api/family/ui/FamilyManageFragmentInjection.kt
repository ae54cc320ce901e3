/*
 * Copies the routed "family_id" variable into FamilyManageFragment.mFamilyId, using
 * ManageStringTypeToken to describe the String type it expects.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class FamilyManageFragmentInjection : Injection<FamilyManageFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type becomes null, so the assignment is skipped. A non-String value
        // throws at the cast.
        val targetInstance: FamilyManageFragment? = target as? FamilyManageFragment

        // 变量注入
        injector.getVariable<Any>(this, targetInstance, "family_id", ManageStringTypeToken().type, String::class, ParameterType.AUTO)?.let { value ->
            targetInstance?.mFamilyId = value as String
        }
    }
}
