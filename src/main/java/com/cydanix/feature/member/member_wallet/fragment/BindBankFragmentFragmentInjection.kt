/*
 * Router injector that copies the "bank_account" and "phone_number" values from the VariableGetter
 * into the fragment's public fields before its view is built. A target of another type is ignored,
 * and a null value leaves the matching field untouched.
 */
package com.cydanix.feature.member.member_wallet.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

/**
 * Kept from being removed or renamed by code shrinking.
 */
@Keep
class BindBankFragmentFragmentInjection: Injection<BindBankFragmentFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        (target as? BindBankFragmentFragment ?: return).apply {
            (injector.getVariable(this@BindBankFragmentFragmentInjection, this, "bank_account", object :
                TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?)?.let {
                // Only reached for a non-null value, so a missing parameter keeps the field's
                // default of null.
                this?.bankAccount = it
            }
            (injector.getVariable(this@BindBankFragmentFragmentInjection, this, "phone_number", object :
                TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?)?.let {
                this?.phoneNumber = it
            }
        }
    }

}
