/*
 * Fills a PhoneAuthWxFragment's mAction, mAuthId and mPhoneNumber from the injector. It looks up
 * the keys "action", "auth_id" and "phone" in that order, each as a String with automatic
 * parameter type. When a lookup yields null, that field keeps its current value.
 */
package com.cydanix.feature.member.delete.bindwx

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class PhoneAuthWxFragmentInjection : Injection<PhoneAuthWxFragment>() {

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is not a PhoneAuthWxFragment, the call returns without changing anything.
        val targe = target as? PhoneAuthWxFragment ?: return
        // One variable is reused for all three lookups; each result is applied before the next
        // lookup overwrites it.
        var resultValue: String?
        resultValue = ActionTypeToken().getType().let { type ->
            injector.getVariable(
                this,
                targe,
                "action",
                type,
                String::class,
                ParameterType.AUTO
            ) as String?
        }
        targe?.apply {
            // A null result keeps the fragment's existing value instead of clearing it.
            if (resultValue != null) {
                mAction = resultValue
            }
        }
        // The second lookup uses the key "auth_id", and its result goes to mAuthId.
        resultValue = AuthIdTypeToken().getType().let { type ->
            injector.getVariable(
                this,
                targe,
                "auth_id",
                type,
                String::class,
                ParameterType.AUTO
            ) as String?
        }
        targe?.apply {
            if (resultValue != null) {
                mAuthId = resultValue
            }
        }
        // The third lookup uses the key "phone", and its result goes to mPhoneNumber rather than a
        // field named after the key.
        resultValue = PhoneTypeToken().getType().let { type ->
            injector.getVariable(
                this,
                targe,
                "phone",
                type,
                String::class,
                ParameterType.AUTO
            ) as String?
        }
        targe?.apply {
            if (resultValue != null) {
                mPhoneNumber = resultValue
            }
        }
    }

    /**
     * Reports that this injection targets a fragment component.
     */
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }
}
