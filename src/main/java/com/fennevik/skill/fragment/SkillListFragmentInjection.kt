package com.fennevik.skill.fragment

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import o0O0oOo.o0000O0O_2
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class SkillListFragmentInjection : Injection<SkillListFragment>() {

    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        val realTarget: SkillListFragment? = target as? SkillListFragment
        // Only a non-null "target_id" value is assigned; otherwise targetId stays null and
        // loadData does nothing.
        injector.getVariable(SkillListFragmentInjection@ this, realTarget, "target_id", object : o0000O0O_2<String?>() {}.OooO0o(), String::class, ParameterType.AUTO)?.let { value ->
            if (realTarget != null) {
                realTarget.targetId = value
            }
        }
    }
}
