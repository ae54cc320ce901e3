/*
 * Copies the "image_path" value into AiFScreenShotShareDialog.imagePath through the router's
 * VariableGetter, reading it as a String in AUTO mode, and reports itself as a fragment injection;
 * @Keep keeps the class through code shrinking.
 */
package com.fennevik.ai.friend.dialog

import app.pay.model.ComponentType as InjectType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as InjectionMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken

@Keep
class AiFScreenShotShareDialogInjection: BaseInjection<AiFScreenShotShareDialog>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type, or a missing path, leaves imagePath as it was.
        val dialog = target as? AiFScreenShotShareDialog
        val imagePath = injector.getVariable(
            this,
            dialog,
            "image_path",
            object : TypeToken<String>() {}.type,
            String::class,
            InjectionMode.AUTO
        ) as String?
        if (imagePath != null && dialog != null) {
            dialog.imagePath = imagePath
        }
    }
}
