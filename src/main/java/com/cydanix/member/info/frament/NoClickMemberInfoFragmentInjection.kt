/*
 * Copies routed parameters into a NoClickMemberInfoFragment. For each of the keys id, from and
 * hide_say_hi, it asks the VariableGetter for a typed value and assigns it to mMemberId, fromPage
 * or hideSayHi.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep
import app.pay.model.ComponentType
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter
import com.google.gson.reflect.TypeToken

@Keep
class NoClickMemberInfoFragmentInjection : Injection<NoClickMemberInfoFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT
    override fun inject(target: Any, injector: VariableGetter) {
        (target as? NoClickMemberInfoFragment)?.also {
            injector.getVariable<String?>(
                this,
                it,
                "id",
                object : TypeToken<String?>() {}.type,
                String::class,
                ParameterType.AUTO
            )?.let { k -> it?.mMemberId = k }
            injector.getVariable<String?>(
                this,
                it,
                "from",
                object : TypeToken<String?>() {}.type,
                String::class,
                ParameterType.AUTO
            )?.let { k -> it?.fromPage = k }
            injector.getVariable<Boolean?>(
                this,
                it,
                "hide_say_hi",
                object : TypeToken<Boolean?>() {}.type,
                Boolean::class,
                ParameterType.AUTO
            )?.let { k -> it?.hideSayHi = k }
        }
    }

}
