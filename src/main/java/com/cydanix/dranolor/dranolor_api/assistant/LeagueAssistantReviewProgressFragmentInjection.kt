/*
 * Lets the router fill LeagueAssistantReviewProgressFragment: it reads the "league_form" parameter
 * as a serializable LeagueFormBean and stores it in the fragment's mLeagueForm. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class LeagueAssistantReviewProgressFragmentInjection :
    Injection<LeagueAssistantReviewProgressFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is some other type, or the value is null, nothing is assigned and
        // mLeagueForm keeps whatever it held before.
        val mTarget = target as? LeagueAssistantReviewProgressFragment
        (injector.getVariable(
            this,
            mTarget,
            "league_form",
            object : TypeToken<LeagueFormBean>() {}.type,
            LeagueFormBean::class,
            ParameterType.SERIALIZABLE
        ) as LeagueFormBean?)?.let {
            mTarget?.mLeagueForm = it
        }
    }
}
