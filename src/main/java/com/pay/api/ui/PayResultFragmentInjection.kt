/*
 * Injects the "vip" variable into PayResultFragment. It asks the VariableGetter for the value as a
 * Boolean, using VipFlagTypeToken to describe the type, and passes any non-null result to setVip.
 * If the target is not a PayResultFragment, or no value comes back, the fragment keeps its
 * default.
 */
package com.pay.api.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType as InjectType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType

/**
 * PayResultFragment 的注入类
 */
@Keep
class PayResultFragmentInjection : BaseInjection<PayResultFragment>() {


    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val targetObject = target as? PayResultFragment
        val resultVipflag = injector.getVariable(
            this, targetObject, "vip",
            VipFlagTypeToken().type, Boolean::class, SerializeType.AUTO
        ) as Boolean?
        resultVipflag?.let {
            targetObject?.setVip(it)
        }
    }
}
