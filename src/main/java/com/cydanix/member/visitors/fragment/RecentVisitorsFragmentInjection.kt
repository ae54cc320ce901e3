/*
 * Router injection for RecentVisitorsFragment that reports it as a fragment component and copies
 * the String "from_page" variable into fragment.fromPage.
 */
package com.cydanix.member.visitors.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class RecentVisitorsFragmentInjection : Injection<RecentVisitorsFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    // Reads the "from_page" route parameter into the fragment
    override fun inject(target: Any, injector: VariableGetter) {
        // The safe cast makes a target of any other type return with no change.
        val fragment = target as? RecentVisitorsFragment ?: return


        // When getVariable yields null, the let is skipped and fromPage keeps its previous value.
        val fromPageType = object : TypeToken<String>() {}.type
        (injector.getVariable<String>(this, fragment, "from_page", fromPageType, String::class, ParameterType.AUTO) as String?)?.let {
            fragment?.fromPage = it
        }
    }
}
