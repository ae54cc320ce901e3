/*
 * Fills a MemberRalrirelFriendFragment's properties from values that a VariableGetter returns for
 * the keys target_id, intimacy_num, target_member and from. Each lookup passes a Gson TypeToken's
 * generic type, the Kotlin class and ParameterType.AUTO, and a null result leaves that property
 * unchanged.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.cydanix.core.common.data.member.Member
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class MemberRalrirelFriendFragmentInjection : Injection<MemberRalrirelFriendFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    /**
     * A target that is not a MemberRalrirelFriendFragment leaves typedObj null; every lookup still
     * runs, but no setter is called.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        val typedObj = target as? MemberRalrirelFriendFragment
        injector.getVariable<String>(this, typedObj, "target_id",
                TargetIdTypeToken().type,
                String::class,
                ParameterType.AUTO)?.let { typedObj?.targetId = it }
        injector.getVariable<Int>(this, typedObj, "intimacy_num",
                IntimacyNumTypeToken().type,
                Int::class,
                ParameterType.AUTO)?.let { typedObj?.intimacyNum = it }
        injector.getVariable<Member>(this, typedObj, "target_member",
                TargetMemberTypeToken().type,
                Member::class,
                ParameterType.AUTO)?.let { typedObj?.targetMember = it }
        // The key "from" is written to fromPage, not to a property named after the key.
        injector.getVariable<String>(this, typedObj, "from",
                FromTypeToken().type,
                String::class,
                ParameterType.AUTO)?.let { typedObj?.fromPage = it }
    }

    /**
     * Each token subclass is created only to read its type, which Gson captures from the
     * subclass's generic supertype.
     */
    class TargetIdTypeToken : TypeToken<String>() {}

    class IntimacyNumTypeToken : TypeToken<Int>() {}

    class TargetMemberTypeToken : TypeToken<Member>() {}

    class FromTypeToken : TypeToken<String>() {}

}
