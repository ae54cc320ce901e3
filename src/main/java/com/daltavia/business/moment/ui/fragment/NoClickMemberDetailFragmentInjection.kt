/*
 * Copies six routing parameters into fields of a NoClickMemberDetailFragment. For each key it asks
 * the VariableGetter for a value, passing the declared nullable type and its Kotlin class, and
 * then casts the result. A field is written only when the lookup returns non-null, so any key that
 * is absent leaves that field at its existing value.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class NoClickMemberDetailFragmentInjection : Injection<NoClickMemberDetailFragment>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    /**
     * If target is not a NoClickMemberDetailFragment, targetHost is null. Every lookup still runs,
     * but none of the results is stored.
     */
    override fun inject(target: Any, injector: VariableGetter) {
        val targetHost = target as? NoClickMemberDetailFragment
        injector.getVariable<Any>(
            this,
            targetHost,
            "target_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )
            ?.also { targetHost?.targetId = it as String }
        injector.getVariable<Any>(
            this,
            targetHost,
            "moment_theme_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )
            ?.also { targetHost?.momentThemeId = it as String }
        // The value is read as a nullable Int type and cast to Int, so momentType changes only
        // when a value comes back.
        injector.getVariable<Any>(
            this,
            targetHost,
            "moment_type",
            object : TypeToken<Int?>() {}.type,
            Int::class,
            ParameterType.AUTO
        )
            ?.also { targetHost?.momentType = it as Int }
        injector.getVariable<Any>(
            this,
            targetHost,
            "member_detail_moment",
            object : TypeToken<Boolean?>() {}.type,
            Boolean::class,
            ParameterType.AUTO
        )
            ?.also { targetHost?.isMemberDetailMoment = it as Boolean }
        injector.getVariable<Any>(
            this,
            targetHost,
            "delete_comment_from_page",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )
            ?.also { targetHost?.mDeleteCommentFromPage = it as String }
        // This is the last of the six parameters. Each one follows the same pattern: look up the
        // key, then assign the field only if the result is non-null.
        injector.getVariable<Any>(
            this,
            targetHost,
            "create_momentbtn_visible",
            object : TypeToken<Boolean?>() {}.type,
            Boolean::class,
            ParameterType.AUTO
        )
            ?.also { targetHost?.createMomentBtnVisible = it as Boolean }
    }
}
