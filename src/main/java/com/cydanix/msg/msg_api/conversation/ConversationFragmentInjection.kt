/*
 * Router injection that copies the from_page, target_id and show_invite_join route variables into
 * a ConversationFragment. Each one is fetched by key with its Gson TypeToken and assigned only
 * when it is non-null, so a missing value leaves the field unchanged.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class ConversationFragmentInjection : Injection<ConversationFragment>() {
    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not a ConversationFragment, this is null: the lookups still run, but every
        // assignment is skipped.
        with(target as? ConversationFragment) {
            injector.getVariable<String>(
                this@ConversationFragmentInjection, this,
                "from_page", FromPageTypeToken().type,
                parameterClass = String::class, serialization = ParameterType.AUTO
            )?.let {
                this?.fromPage = it
            }
            injector.getVariable<String>(
                this@ConversationFragmentInjection, this,
                "target_id", TargetIdTypeToken().type,
                parameterClass = String::class, serialization = ParameterType.AUTO
            )?.let {
                this?.targetId = it
            }
            injector.getVariable<Boolean>(
                this@ConversationFragmentInjection, this,
                "show_invite_join", ShowInviteJoinTypeToken().type,
                parameterClass = Boolean::class, serialization = ParameterType.AUTO
            )?.let {
                this?.showInviteJoinRoom = it
            }
        }
    }
}
