/*
 * Copies the dialog's five inputs, member_id, member_name, member_avatar, reward_amount and
 * family_name, from a VariableGetter into a LeaderFamilyInviteAgreeDialog. For each key it takes
 * the Gson Type from the matching TypeToken subclass and asks the getter for the value with
 * ParameterType.AUTO. It assigns the value only when it is non-null, so an absent key leaves the
 * field's default. getType reports the target as a fragment.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
class LeaderFamilyInviteAgreeDialogInjection : Injection<LeaderFamilyInviteAgreeDialog>() {
    override fun getType(): ComponentType? {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type yields null; the getter is still queried for each key, but
        // every assignment is skipped.
        val dialog = target as? LeaderFamilyInviteAgreeDialog?
        val memberIdType = MemberIdType().type
        val memberId: String? = injector.getVariable<String>(
            this,
            dialog,
            "member_id",
            memberIdType,
            String::class,
            ParameterType.AUTO
        )
        if (memberId != null) {
            dialog?.memberId = memberId
        }
        val memberNameType = MemberNameType().type
        val memberName: String? = injector.getVariable<String>(
            this,
            dialog,
            "member_name",
            memberNameType,
            String::class,
            ParameterType.AUTO
        )
        if (memberName != null) {
            dialog?.memberName = memberName
        }
        val memberAvatarType = MemberAvatarType().type
        val memberAvatar: String? = injector.getVariable<String>(
            this,
            dialog,
            "member_avatar",
            memberAvatarType,
            String::class,
            ParameterType.AUTO
        )
        if (memberAvatar != null) {
            dialog?.memberAvatar = memberAvatar
        }
        // Uses the Long token; when the getter returns null, rewardAmount keeps 0.
        val rewardAmountType = RewardAmountType().type
        val rewardAmount: Long? = injector.getVariable<Long>(
            this,
            dialog,
            "reward_amount",
            rewardAmountType,
            Long::class,
            ParameterType.AUTO
        )
        if (rewardAmount != null) {
            dialog?.rewardAmount = rewardAmount
        }
        val familyNameType = FamilyNameType().type
        val familyName: String? = injector.getVariable<String>(
            this,
            dialog,
            "family_name",
            familyNameType,
            String::class,
            ParameterType.AUTO
        )
        if (familyName != null) {
            dialog?.familyName = familyName
        }
    }
}
