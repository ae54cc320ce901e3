/*
 * Registered with the router as a fragment injector, this fills
 * CommonUseAudioEditFragment.mCommonUseAudio from the "common_use_audio" parameter, using the
 * TypeToken type for decoding.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class CommonUseAudioEditFragmentInjection:Injection<CommonUseAudioEditFragment>() {
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val fragment = target as? CommonUseAudioEditFragment
        val type = CommonUseAudioBeanType().type
        val variable = injector.getVariable(
             this,
             fragment,
             "common_use_audio",
             type,
             CommonUseAudioBean::class,
             ParameterType.AUTO) as CommonUseAudioBean?
        if (variable != null && fragment != null) {
            fragment.mCommonUseAudio = variable
        }
    }
}
