/*
 * Copies the "row_id" parameter, read as an Int, into LeagueAssistantReviewFragment.rowId and
 * reports the target as a fragment component.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken

@Keep
class LeagueAssistantReviewFragmentInjection : Injection<LeagueAssistantReviewFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? LeagueAssistantReviewFragment
        // If the cast fails or the value is null, nothing is written and rowId keeps its old
        // value.
        injector.getVariable<Int>(this, fragment, "row_id", object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO)?.let {
            fragment?.rowId = it
        }
    }

    override fun getType() = ComponentType.FRAGMENT
}
