/*
 * Fills a LoginGuideStepPageFragment's mTargetMember from the router's VariableGetter. It asks for
 * a Member under the key "target_member", with MemberTypeToken supplying the generic type. The
 * value is assigned only when both the fragment and the value are non-null.
 */
package com.daltavia.business.moment.ui.dialog

import androidx.annotation.Keep
import com.cydanix.core.common.data.member.Member
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class LoginGuideStepPageFragmentInjection : Injection<LoginGuideStepPageFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(
        target: Any,
        injector: VariableGetter
    ) {
        // A target of any other type becomes null. The lookup still runs, but nothing is assigned.
        val targetComponent = target as? LoginGuideStepPageFragment
        injector.getVariable<Member>(
            this,
            targetComponent,
            "target_member",
            MemberTypeToken().type,
            Member::class,
            ParameterType.AUTO
        )?.let { targetMember ->
            targetComponent?.let {
                it.mTargetMember = targetMember
            }
        }
    }
}
