/*
 * Router injection for the edit screen: it reads the "common_use_text" parameter as a
 * CommonUseTextBean and stores it in the fragment's mCommonUseText.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class CommonUseTextEditFragmentInjection: Injection<CommonUseTextEditFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT


    override fun inject(target: Any, injector: VariableGetter) {
        val instance = target
        val xclazz = instance as? CommonUseTextEditFragment
        val variable = injector.getVariable<CommonUseTextBean>(this, xclazz, "common_use_text", object: TypeToken<CommonUseTextBean>() {}.type, CommonUseTextBean::class, ParameterType.AUTO)
        // Assigns only when the cast and the lookup both succeed, so a missing parameter leaves
        // the field null and the screen adds a new entry.
        if (variable != null && xclazz != null) {
            xclazz.mCommonUseText = variable
        }
    }
}
