/*
 * Fills the dialog's desc field from a routed variable named desc of type String. The value is
 * written only when the target is an OfficeAnnouncementTipDialog and the getter returns non-null;
 * otherwise desc keeps its current value.
 */
package com.cydanix.zalvonor.dialog

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter
import java.lang.reflect.Type

@Keep
class OfficeAnnouncementTipDialogInjection : Injection<OfficeAnnouncementTipDialog>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val realReceiver = target as? OfficeAnnouncementTipDialog
        val parameterizedType: Type = object : TypeToken<String>() {}.type
        val getterResult = injector.getVariable(
            this,
            realReceiver,
            "desc",
            parameterizedType,
            String::class,
            ParameterType.AUTO
        ) as String?
        getterResult?.let {
            realReceiver?.desc = getterResult
        }
    }
}
