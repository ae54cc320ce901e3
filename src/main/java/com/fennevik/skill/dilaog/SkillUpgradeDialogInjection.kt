/*
 * Router injection for SkillUpgradeDialog that fetches a SkillBean under "skill_bean" and a string
 * under "target_id". It assigns each one only when its lookup returns non-null. The two lookups
 * are independent, so a missing key leaves only its own field untouched.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import com.fennevik.skill.bean.SkillBean
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class SkillUpgradeDialogInjection : Injection<SkillUpgradeDialog>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // If the target is not a SkillUpgradeDialog, the cast yields null and both assignments are
        // skipped.
        val targetCast = target as? SkillUpgradeDialog
        injector.getVariable<SkillBean?>(
            this,
            targetCast,
            "skill_bean",
            object : TypeToken<SkillBean?>() {}.type,
            SkillBean::class,
            ParameterType.AUTO
        )?.let {
            targetCast?.skillBean = it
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
    }
}
