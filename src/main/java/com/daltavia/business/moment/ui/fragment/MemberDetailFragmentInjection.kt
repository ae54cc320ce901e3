/*
 * Copies seven routing parameters, each found by a string key, into the fields of a
 * MemberDetailFragment. inject asks the VariableGetter for each key in turn, passing its TypeToken
 * type, Kotlin class and ParameterType.AUTO. It writes a field only when the returned value is
 * non-null, so a missing key leaves that field's existing value unchanged. The nested TypeToken
 * subclasses carry each key's runtime type to the getter.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class MemberDetailFragmentInjection : Injection<MemberDetailFragment>() {
    override fun getType() = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not a MemberDetailFragment, injectTarget is null. The getter is still
        // queried for every key, but no field is written.
        val injectTarget = target as? MemberDetailFragment
        (injector.getVariable<String>(this, injectTarget, "target_id",
            TargetIdType().type, String::class, ParameterType.AUTO) as String?)?.let {
            injectTarget?.targetId = it
        }
        (injector.getVariable<String>(this, injectTarget, "moment_theme_id",
            MomentThemeIdType().type, String::class, ParameterType.AUTO) as String?)?.let {
            injectTarget?.momentThemeId = it
        }
        (injector.getVariable<Int>(this, injectTarget, "moment_type",
            MomentTypeType().type, Int::class, ParameterType.AUTO) as Int?)?.let {
            injectTarget?.momentType = it
        }
        (injector.getVariable<Boolean>(this, injectTarget, "member_detail_moment",
            MemberDetailMomentType().type, Boolean::class, ParameterType.AUTO) as Boolean?)?.let {
            injectTarget?.isMemberDetailMoment = it
        }
        (injector.getVariable<String>(this, injectTarget, "from",
            FromType().type, String::class, ParameterType.AUTO) as String?)?.let {
            injectTarget?.fromPage = it
        }
        (injector.getVariable<String>(this, injectTarget, "delete_comment_from_page",
            DeleteCommentFromPageType().type, String::class, ParameterType.AUTO) as String?)?.let {
            injectTarget?.mDeleteCommentFromPage = it
        }
        (injector.getVariable<Boolean>(this, injectTarget, "create_momentbtn_visible",
            CreateMomentBtnVisibleType().type, Boolean::class, ParameterType.AUTO) as Boolean?)?.let {
            injectTarget?.createMomentBtnVisible = it
        }
    }

    /**
     * Each empty subclass fixes Gson's TypeToken type argument, so .type gives Boolean, String or
     * Int at runtime despite generic erasure.
     */
    class CreateMomentBtnVisibleType : TypeToken<Boolean>()
    class MomentThemeIdType : TypeToken<String>()
    class DeleteCommentFromPageType : TypeToken<String>()
    class FromType : TypeToken<String>()
    class MemberDetailMomentType : TypeToken<Boolean>()
    class MomentTypeType : TypeToken<Int>()
    class TargetIdType : TypeToken<String>()
}
