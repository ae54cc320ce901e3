/*
 * Copies the router-supplied values "member_name" and "member_avatar" into a
 * LeaderFamilyInviteGetIntegralDialog. Each value is fetched with a Gson type token for String and
 * is only assigned when both the value and the cast target are non-null.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class LeaderFamilyInviteGetIntegralDialogInjection :
    Injection<LeaderFamilyInviteGetIntegralDialog>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is not this dialog, the cast gives null and nothing is assigned, though
        // the lookups still run.
        val dialog = target as? LeaderFamilyInviteGetIntegralDialog
        val memberNameType = MemberNameType().type
        val memberName = injector.getVariable(
            this, dialog, "member_name",
            memberNameType, String::class, ParameterType.AUTO
        ) as String?
        if (memberName != null && dialog != null) {
            dialog.memberName = memberName
        }

        val memberAvatarType = MemberAvatarType().type
        val memberAvatar = injector.getVariable(
            this, dialog, "member_avatar",
            memberAvatarType, String::class, ParameterType.AUTO
        ) as String?
        if (memberAvatar != null && dialog != null) {
            dialog.memberAvatar = memberAvatar
        }
    }

    /**
     * These subclasses capture String as a runtime Type for getVariable.
     */
    class MemberNameType : TypeToken<String>()

    class MemberAvatarType : TypeToken<String>()
}
