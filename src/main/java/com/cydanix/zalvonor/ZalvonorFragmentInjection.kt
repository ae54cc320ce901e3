/*
 * Router injection that fills ZalvonorFragment fields from named variables. inject asks the
 * VariableGetter for member_id, bind_type, page_type and receive_relation_bean, passing each one's
 * TypeToken type and class. It copies every non-null result into the matching fragment field. A
 * null result leaves that field's current value unchanged.
 */
package com.cydanix.zalvonor

import androidx.annotation.Keep
import com.cydanix.core.common.data.zalvonor.ReceiveRelationResultBean
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class ZalvonorFragmentInjection : Injection<ZalvonorFragment>() {

    /**
     * Declares a fragment as the component this injection serves.
     */
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    // Variables are always requested; they are only applied when the target is a ZalvonorFragment
    override fun inject(target: Any, injector: VariableGetter) {
        // The safe cast gives null for any other target, and getVariable still receives that null
        // fragment.
        val fragment = target as? ZalvonorFragment
        (injector.getVariable(this, fragment, "member_id", MemberIdTypeToken().type, String::class, ParameterType.AUTO) as String?)?.let { fragment?.targetId = it }
        (injector.getVariable(this, fragment, "bind_type", BindTypeToken().type, Int::class, ParameterType.AUTO) as Int?)?.let { fragment?.bindType = it }
        (injector.getVariable(this, fragment, "page_type", PageTypeToken().type, Int::class, ParameterType.AUTO) as Int?)?.let { fragment?.pageType = it }
        (injector.getVariable(this, fragment, "receive_relation_bean", ReceiveRelationTypeToken().type, ReceiveRelationResultBean::class, ParameterType.AUTO) as ReceiveRelationResultBean?)?.let { fragment?.receiveRelationBean = it }
    }
}
