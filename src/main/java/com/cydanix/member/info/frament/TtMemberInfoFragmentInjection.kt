/*
 * Copies TtMemberInfoFragment's route parameters into its fields. For each of five keys, it asks
 * VariableGetter for a value of the matching type and assigns it only when the result is non-null.
 * A parameter that is absent or of another type leaves the field's default in place.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import app.pay.model.ComponentType as TargetType
import parameter.ParameterType as VariableMode

@Keep
class TtMemberInfoFragmentInjection : BaseInjection<TtMemberInfoFragment>() {
    /**
     * Marks this injection as one for a fragment target.
     */
    override fun getType() = TargetType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // A target that is not a TtMemberInfoFragment is skipped silently.
        val fragment = target as? TtMemberInfoFragment ?: return

        // Inject "id" (member ID)
        val stringType = object : TypeToken<String>() {}.type
        (injector.getVariable(
            this,
            fragment,
            "id",
            stringType,
            String::class,
            VariableMode.AUTO
        ) as String?)?.also {
            // "id" becomes mMemberId.
            fragment?.mMemberId = it
        }

        // Inject "tab_position" (initial tab index)
        val intType = object : TypeToken<Int>() {}.type
        (injector.getVariable(
            this,
            fragment,
            "tab_position",
            intType,
            Int::class,
            VariableMode.AUTO
        ) as Int?)?.also {
            // "tab_position" becomes initTabIndex.
            fragment?.initTabIndex = it
        }

        // Inject "from" (source page)
        val fromTypeType = object : TypeToken<String>() {}.type
        (injector.getVariable(
            this,
            fragment,
            "from",
            fromTypeType,
            String::class,
            VariableMode.AUTO
        ) as String?)?.also {
            fragment?.fromPage = it
        }

        // Inject "source"
        val sourceTypeType = object : TypeToken<String>() {}.type
        (injector.getVariable(
            this,
            fragment,
            "source",
            sourceTypeType,
            String::class,
            VariableMode.AUTO
        ) as String?)?.also {
            fragment?.source = it
        }

        // Inject "hide_say_hi" (whether the say-hi button is hidden)
        val booleanType = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(
            this,
            fragment,
            "hide_say_hi",
            booleanType,
            Boolean::class,
            VariableMode.AUTO
        ) as Boolean?)?.also {
            // "hide_say_hi" becomes hideSayHi.
            fragment?.hideSayHi = it
        }
    }

}
