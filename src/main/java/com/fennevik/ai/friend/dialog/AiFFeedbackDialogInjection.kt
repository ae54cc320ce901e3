/*
 * Copies the "msg_id" value into AiFFeedbackDialog.msgId through the router's VariableGetter,
 * reading it as a Long in AUTO mode, and reports itself as a fragment injection; @Keep keeps the
 * class through code shrinking.
 */
package com.fennevik.ai.friend.dialog

import app.pay.model.ComponentType as InjectType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as InjectionMode
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken

@Keep
class AiFFeedbackDialogInjection:BaseInjection<AiFFeedbackDialog>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type becomes null, and then msgId is left untouched, just as it is
        // when no value is found.
        val dialog = target as? AiFFeedbackDialog
        val msgId = injector.getVariable(
            this,
            dialog,
            "msg_id",
            object : TypeToken<Long>() {}.type,
            Long::class,
            InjectionMode.AUTO
        ) as Long?
        if (msgId != null && dialog != null) {
            dialog.msgId = msgId
        }
    }
}
