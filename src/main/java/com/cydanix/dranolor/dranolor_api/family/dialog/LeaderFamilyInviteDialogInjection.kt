/*
 * Copies routing parameters into a LeaderFamilyInviteDialog, which getType reports as a fragment.
 * For each of member_id, member_name, member_avatar and show_reward, inject asks the injector for
 * a value and assigns it only when that value is non-null, so missing keys keep the dialog's
 * defaults. A target of another type casts to null, and no field is written.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import androidx.annotation.Keep
import router.injection.Injection
import parameter.ParameterType
import app.pay.model.ComponentType
import router.variable.VariableGetter

@Keep
class LeaderFamilyInviteDialogInjection : Injection<LeaderFamilyInviteDialog>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        (target as? LeaderFamilyInviteDialog).run {
            injector.getVariable<String?>(this@LeaderFamilyInviteDialogInjection, this, "member_id", MemberIdType().type, String::class, ParameterType.AUTO)?.also { this?.memberId = it }
            injector.getVariable<String?>(this@LeaderFamilyInviteDialogInjection, this, "member_name", MemberNameType().type, String::class, ParameterType.AUTO)?.also { this?.memberName = it }
            injector.getVariable<String?>(this@LeaderFamilyInviteDialogInjection, this, "member_avatar", MemberAvatarType().type, String::class, ParameterType.AUTO)?.also { this?.memberAvatar = it }
            injector.getVariable<Boolean?>(this@LeaderFamilyInviteDialogInjection, this, "show_reward", ShowRewardType().type, Boolean::class, ParameterType.AUTO)?.also { this?.showReward = it }
        }
    }
}
