/*
 * Copies the "family_id" and "family_role" values supplied by the injector into the fragment's
 * mFamilyId and mSelfFamilyRole. Each is assigned only when both the value and the target are
 * non-null, so a missing value keeps the fragment's current one, such as role 0.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter
import router.injection.Injection
import java.lang.reflect.Type

@Keep
class FamilyMemberListManageFragmentInjection : Injection<FamilyMemberListManageFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type becomes null, so nothing is assigned, though the injector is
        // still queried.
        val data = target as? FamilyMemberListManageFragment

        val t1: Type = object : TypeToken<String?>() {}.type
        val v1 = injector.getVariable(
            this,
            data,
            "family_id",
            t1,
            String::class,
            ParameterType.AUTO
        ) as String?
        if (v1 != null && data != null) {
            data.mFamilyId = v1
        }

        val t2: Type = object : TypeToken<Int?>() {}.type
        val v2 = injector.getVariable(
            this,
            data,
            "family_role",
            t2,
            Int::class,
            ParameterType.AUTO
        ) as Int?
        if (v2 != null && data != null) {
            data.mSelfFamilyRole = v2
        }
    }
}
