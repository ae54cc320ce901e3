/*
 * Router injection for SkillRewardDialog that reads the "reward_bean" parameter as a
 * SkillRewardBean. When the value is non-null and the target really is a SkillRewardDialog, it
 * stores it in data, which initView later renders.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import com.fennevik.skill.bean.SkillRewardBean
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class SkillRewardDialogInjection : Injection<SkillRewardDialog>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type makes this null, so the assignment below is skipped.
        val targetCast = target as? SkillRewardDialog
        injector.getVariable<SkillRewardBean?>(
            this,
            targetCast,
            "reward_bean",
            object : TypeToken<SkillRewardBean?>() {}.type,
            SkillRewardBean::class,
            ParameterType.AUTO
        )?.let {
            targetCast?.data = it
        }
    }
}
