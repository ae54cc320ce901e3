/*
 * Injects router parameters into a PublishTemplateFragment. It reads "scene" as a String and
 * "max_num" as an Int from the VariableGetter, then assigns them to mScene and mMaxNum. A target
 * of another type, or a null value, leaves the fields unchanged.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
@Keep
class PublishTemplateFragmentInjection : Injection<PublishTemplateFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val injectionObj: Any? = target
        val instance = injectionObj as? PublishTemplateFragment
        // The TypeToken and the String class give the getter the expected type. A null result
        // keeps mScene as it was.
        var __scene: String? = injector.getVariable<String>(
            this,
            (injectionObj as? PublishTemplateFragment),
            "scene",
            object : TypeToken<String>() { }.type,
            String::class,
            ParameterType.AUTO
        ) as String?
      if (__scene != null && instance != null) {
          instance.mScene = __scene
      }
      // This is the same lookup for "max_num", with Int as the type.
      var __maxNum: Int? = injector.getVariable<Int>(
        this,
        (injectionObj as? PublishTemplateFragment),
        "max_num",
        object : TypeToken<Int>() { }.type,
        Int::class,
        ParameterType.AUTO
      ) as Int?
      if (__maxNum != null && instance != null) {
        instance.mMaxNum = __maxNum
      }
    }

}
