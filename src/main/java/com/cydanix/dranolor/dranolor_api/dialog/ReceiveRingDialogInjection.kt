/*
 * Copies router variables into a ReceiveRingDialog: "gift_info" as a DataWrapper,
 * "need_show_effect" as a Boolean and "msg_id" as a String. Each value is read through
 * VariableGetter.getVariable with its key, Gson TypeToken and class, then cast to a nullable type.
 * Only non-null results are assigned, so fields whose variable is absent keep their current
 * values. @Keep stops shrinkers from removing or renaming the class.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import androidx.annotation.Keep
import com.cydanix.core.common.data.gift.DataWrapper
import app.pay.model.ComponentType
import router.injection.Injection
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class ReceiveRingDialogInjection : Injection<ReceiveRingDialog>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // When the target is not a ReceiveRingDialog, dialog is null, so lookups still run but no
        // assignment takes effect.
        val dialog = target as? ReceiveRingDialog
        val getMGiftInfo = injector.getVariable(
                this,
                dialog,
                "gift_info",
                object : TypeToken<DataWrapper>() {}.type,
                DataWrapper::class, ParameterType.AUTO) as DataWrapper?
        if (getMGiftInfo != null) {
            dialog?.mGiftInfo = getMGiftInfo
        }
        val getNeedShowEffect = injector.getVariable(
                this,
                dialog,
                "need_show_effect",
                object : TypeToken<Boolean>() {}.type,
                Boolean::class, ParameterType.AUTO) as Boolean?
        if (getNeedShowEffect != null) {
            dialog?.needShowEffect = getNeedShowEffect
        }
        val getMsgId = injector.getVariable(
                this,
                dialog,
                "msg_id",
                object : TypeToken<String>() {}.type,
                String::class, ParameterType.AUTO) as String?
        if (getMsgId != null) {
            dialog?.msgId = getMsgId
        }
    }
}
