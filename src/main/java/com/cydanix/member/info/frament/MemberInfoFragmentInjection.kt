/*
 * Copies route parameters into a MemberInfoFragment's fields and reports itself as a fragment
 * component. Each of the five keys is read through the injector with its own type token and class.
 * A field is assigned only when the injector returns a non-null value, so a missing parameter
 * leaves the fragment's existing value in place.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class MemberInfoFragmentInjection : Injection<MemberInfoFragment>() {

    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of any other type is skipped without error.
        val targetComponent = target as? MemberInfoFragment ?: return

        injector.getVariable<String>(this, targetComponent, "id", MemberIdTypeToken().getType(), String::class, ParameterType.AUTO)?.let {
            targetComponent?.mMemberId = it
        }

        injector.getVariable<Int>(this, targetComponent, "tab_position", TabPositionTypeToken().getType(), Int::class, ParameterType.AUTO)?.let {
            targetComponent?.initTabIndex = it
        }

        injector.getVariable<String>(this, targetComponent, "from", FromTypeToken().getType(), String::class, ParameterType.AUTO)?.let {
            targetComponent?.fromPage = it
        }

        injector.getVariable<String>(this, targetComponent, "source", SourceTypeToken().getType(), String::class, ParameterType.AUTO)?.let {
            targetComponent?.source = it
        }

        // hide_say_hi is read as a Boolean with its own token, unlike the String and Int keys
        // above.
        injector.getVariable<Boolean>(this, targetComponent, "hide_say_hi", HideSayHiTypeToken().getType(), Boolean::class, ParameterType.AUTO)?.let {
            targetComponent?.hideSayHi = it
        }
    }
}
