/*
 * Router injection for SkillReleaseDialog that looks up three string parameters by key and copies
 * each non-null one onto the matching dialog field. It reports the target as a fragment component.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

/**
 * Keeps shrinking tools from removing or renaming this class.
 */
@Keep
class SkillReleaseDialogInjection : Injection<SkillReleaseDialog>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A safe cast, so a target of another type gives null and every assignment below is
        // skipped, though the lookups still run.
        val targetCast = target as? SkillReleaseDialog
        // The TypeToken passes the nullable generic type, and String::class passes the raw class;
        // a null result leaves the current memberId as it was.
        injector.getVariable<String?>(
            this,
            targetCast,
            "member_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )?.let {
            targetCast?.memberId = it
        }
        injector.getVariable<String?>(
            this,
            targetCast,
            "target_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )?.let {
            targetCast?.targetId = it
        }
        // Same pattern as the two lookups above, so a missing nickname leaves only that field
        // untouched.
        injector.getVariable<String?>(
            this,
            targetCast,
            "target_nickname",
            object : TypeToken<String?>() {}.type,
            String::class,
            ParameterType.AUTO
        )?.let {
            targetCast?.targetNickname = it
        }
    }
}
