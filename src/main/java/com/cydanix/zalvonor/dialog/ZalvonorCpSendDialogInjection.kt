/*
 * Lets router injection copy the "cp_bean" and "scene_type" variables into a
 * ZalvonorCpSendDialog's sendData and sceneType, and reports the component as a FRAGMENT.
 */
package com.cydanix.zalvonor.dialog

import androidx.annotation.Keep
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import com.google.gson.reflect.TypeToken
import parameter.ParameterType

@Keep
class ZalvonorCpSendDialogInjection : Injection<ZalvonorCpSendDialog>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // If target is not a ZalvonorCpSendDialog, dialog is null and nothing is assigned.
        val dialog = target as? ZalvonorCpSendDialog
        // The TypeToken keeps the full type for the getter, while the class argument names the
        // target class.
        val type = object : TypeToken<ZalvonorSendCpBean>() {}.type
        injector.getVariable<ZalvonorSendCpBean>(
            this,
            dialog,
            "cp_bean",
            type,
            ZalvonorSendCpBean::class,
            ParameterType.AUTO
        )?.let {
            // A null result leaves sendData unchanged, so any value set earlier is kept.
            dialog?.apply {
                sendData = it
            }
        }

        val type2 = object : TypeToken<String>() {}.type
        injector.getVariable<String>(
            this,
            dialog,
            "scene_type",
            type2,
            String::class,
            ParameterType.AUTO
        )?.let {
            // The same rule applies here: sceneType is overwritten only when the getter returns a
            // value.
            dialog?.apply {
                sceneType = it
            }
        }


    }
}
