/*
 * Injects the "scene" router variable into AiFSceneChatFragment.sceneId in the same way. A target
 * of another type gives a null receiver, and a null result is ignored. In both cases the field is
 * left unchanged.
 */
package com.fennevik.ai.friend.fragment

import router.variable.VariableGetter
import router.injection.Injection as BaseInjection
import app.pay.model.ComponentType as InjectionType
import parameter.ParameterType as InjectMode

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

@Keep
class AiFSceneChatFragmentInjection : BaseInjection<AiFSceneChatFragment>() {
    override fun getType(): InjectionType = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter): Unit = with(target as? AiFSceneChatFragment) {
        injector.getVariable<String>(
            this@AiFSceneChatFragmentInjection,
            this@with,
            "scene",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectMode.AUTO
        )?.let {
            // Safe call on the receiver, so a failed cast assigns nothing.
            this@with?.sceneId = it;
        }; Unit
    }
}
