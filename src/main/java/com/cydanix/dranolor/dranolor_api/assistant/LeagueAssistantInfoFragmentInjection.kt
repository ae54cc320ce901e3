/*
 * Fills LeagueAssistantInfoFragment.mLeagueForm from the "league_form" argument, read as a
 * serializable LeagueFormBean through the given VariableGetter. The fragment triggers this by
 * calling Router.inject in onCreate.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter
import router.injection.Injection
import java.lang.reflect.Type

@Keep
class LeagueAssistantInfoFragmentInjection : Injection<LeagueAssistantInfoFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val owner = this
        // A target of any other type gives null, so nothing is assigned.
        val instance = target as? LeagueAssistantInfoFragment
        // The TypeToken subclass keeps LeagueFormBean as a reflective Type for the getter.
        val type: Type = LeagueFormTypeToken().type
        val paramType0 = ParameterType.SERIALIZABLE
        val result0 = injector.getVariable(
            owner,
            instance,
            "league_form",
            type,
            LeagueFormBean::class,
            paramType0
        ) as LeagueFormBean?
        if (result0 != null) {
            // A null result leaves the field unchanged.
            instance?.mLeagueForm = result0
        }
    }

    class LeagueFormTypeToken :
        TypeToken<LeagueFormBean>(){
    }
}
