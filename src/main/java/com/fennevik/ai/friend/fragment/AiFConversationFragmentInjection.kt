/*
 * Injects the "scene" router variable as a String into AiFConversationFragment.sceneId. Nothing is
 * assigned when the target is not that fragment or the variable is null. The trailing Unit makes
 * the with block return Unit.
 */
package com.fennevik.ai.friend.fragment

import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import app.pay.model.ComponentType as InjectionType
import parameter.ParameterType as InjectMode

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

@Keep
class AiFConversationFragmentInjection : BaseInjection<AiFConversationFragment>() {
    override fun getType(): InjectionType = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter): Unit = with(target as? AiFConversationFragment) {
        injector.getVariable<String>(
            this@AiFConversationFragmentInjection,
            this@with,
            "scene",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            // Only a non-null value replaces the current sceneId.
            this@with?.sceneId = it;
        }; Unit
    }
}
