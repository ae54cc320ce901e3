/*
 * Copies routed parameters into a PublicLiveMemberActivityTabFragment. For each of five keys it
 * asks the VariableGetter for a value of the matching type. It assigns the value to the fragment
 * field only when non-null, so fields that are not supplied keep their defaults. It reports itself
 * as a fragment component, and @Keep retains the class under code shrinking.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.Keep
import com.cydanix.core.common.data.member.Member
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class PublicLiveMemberActivityTabFragmentInjection  :
    Injection<PublicLiveMemberActivityTabFragment>(){
    /**
     * Each TypeToken subclass captures a full java.lang.reflect.Type, which is passed to
     * getVariable together with the Kotlin class.
     */
    internal class MemberTypeToken : TypeToken<Member>()

    internal class BooleanTypeToken : TypeToken<Boolean>()
    internal class IntegerTypeToken : TypeToken<Int>()
    internal class FromPageTypeToken : TypeToken<String>()
    internal class FromRoomIdTypeToken : TypeToken<String>()


    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is another type, t is null and no field is set.
        val t = target as? PublicLiveMemberActivityTabFragment


        val memberType = MemberTypeToken().type
        val member = injector.getVariable(this, t, "member", memberType, Member::class, ParameterType.AUTO) as Member?
        if(member!=null) t?.member = member


        val showGuardTypeType = BooleanTypeToken().type
        // The key "show_guard" feeds showGuardTab; when absent, the guard tab stays hidden.
        val showGuardTypeobj = injector.getVariable(this, t, "show_guard", showGuardTypeType, Boolean::class, ParameterType.AUTO) as Boolean?
        if(showGuardTypeobj!=null) t?.showGuardTab = showGuardTypeobj

        val tabIndexType = IntegerTypeToken().type
        // "tab_index" selects the starting page; when absent, page 0 is used.
        val tabIndexTypeobj = injector.getVariable(this, t, "tab_index", tabIndexType, Int::class, ParameterType.AUTO) as Int?
        if(tabIndexTypeobj!=null) t?.tabIndex = tabIndexTypeobj

        val fromPageTypeType = FromPageTypeToken().type
        // Both from-values are only passed on to the guard-wall page when it is created.
        val fromPageTypeobj = injector.getVariable(this, t, "from_page_type", fromPageTypeType, String::class, ParameterType.AUTO) as String?
        if(fromPageTypeobj!=null) t?.fromPageType = fromPageTypeobj

        val fromRoomIdType = FromRoomIdTypeToken().type
        val fromRoomIdTypeobj = injector.getVariable(this, t, "from_room_id", fromRoomIdType, String::class, ParameterType.AUTO) as String?
        if(fromRoomIdTypeobj!=null) t?.fromRoomId = fromRoomIdTypeobj


    }









}
