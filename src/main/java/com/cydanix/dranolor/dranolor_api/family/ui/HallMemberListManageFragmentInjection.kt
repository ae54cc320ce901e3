/*
 * Router injector for HallMemberListManageFragment. It reports its target as a fragment, and
 * inject reads the "family_role" variable as an Int and copies it into mSelfFamilyRole. A target
 * of another type or a missing value leaves the field unchanged.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class HallMemberListManageFragmentInjection : Injection<HallMemberListManageFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val fragment: HallMemberListManageFragment? = target as? HallMemberListManageFragment
        val m_selfFamilyRole: Int? = injector.getVariable(this, fragment, "family_role", object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO)
        if (m_selfFamilyRole != null && fragment != null) {
            fragment.mSelfFamilyRole = m_selfFamilyRole
        }
    }
}
