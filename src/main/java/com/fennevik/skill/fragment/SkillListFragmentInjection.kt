/*
 * Router uses this class to copy the "target_id" route parameter into SkillListFragment.targetId.
 */
package com.fennevik.skill.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class SkillListFragmentInjection : Injection<SkillListFragment>() {

    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        val realTarget: SkillListFragment? = target as? SkillListFragment
        // If the target is not a SkillListFragment, or the parameter comes back null, targetId is
        // left as it was.
        injector.getVariable<String?>(SkillListFragmentInjection@ this, realTarget, "target_id", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO)?.let { value ->
            if (realTarget != null) {
                realTarget.targetId = value
            }
        }
    }
}
