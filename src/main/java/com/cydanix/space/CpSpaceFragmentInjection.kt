/*
 * Copies the "member_id" and "target_id" arguments that the router's VariableGetter resolves onto
 * a CpSpaceFragment's memberId and targetId. Each value is requested as a String with its own
 * TypeToken under ParameterType.AUTO.
 */
package com.cydanix.space

import androidx.annotation.Keep
import app.pay.model.ComponentType
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class CpSpaceFragmentInjection : Injection<CpSpaceFragment>() {
    override fun getType(): ComponentType  = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // When the target is not a CpSpaceFragment, fragment is null. Both values are still
        // requested, but neither is assigned.
        val fragment = target as? CpSpaceFragment
        val memberId = injector.getVariable(
            this,
            fragment,
            "member_id",
            MemberIdTypeToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (memberId != null && fragment != null) {
            // A missing value keeps whatever memberId the fragment already had.
            fragment.memberId = memberId
        }
        val targetId = injector.getVariable(
            this,
            fragment,
            "target_id",
            TargetIdTypeToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (targetId != null && fragment != null) {
            fragment.targetId = targetId
        }
    }

}
