/*
 * Copies the "from_page" variable from the injector into a TabConversationListFragment's fromPage
 * and reports the component as a fragment type.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import com.google.gson.reflect.TypeToken
import parameter.ParameterType

@Keep
class TabConversationListFragmentInjection: Injection<TabConversationListFragment>() {

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of any other type yields null, so the lookup still runs but nothing is
        // assigned; a null variable value is skipped too.
        val fragment = target as? TabConversationListFragment
        injector.getVariable<String>(
            this,
            fragment,
            "from_page",
            object : TypeToken<String>() {}.type,
            String::class,
            ParameterType.AUTO
        )?.let {
            fragment?.run {
                fromPage = it
            }
        }
    }

    override fun getType(): ComponentType = ComponentType.FRAGMENT

}
