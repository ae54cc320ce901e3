/*
 * Copies the own_room_config value from the router into the fragment's mOwnRoomConfig during
 * injection, and reports itself as a fragment component.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter
import parameter.ParameterType
import router.injection.Injection

@Keep
class PublicLiveOwnRoomTableGameBackgroundSettingFragmentInjection :
    Injection<PublicLiveOwnRoomTableGameBackgroundSettingFragment>() {
    /**
     * Subclassing TypeToken keeps the generic type at runtime, so it can be passed as a Type.
     */
    class ConfigTypeToken : TypeToken<PublicLiveOwnRoomConfigBean>()

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT;
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type becomes null, and a null value leaves mOwnRoomConfig unchanged.
        val any = target as? PublicLiveOwnRoomTableGameBackgroundSettingFragment
        (injector.getVariable(
            this,
            any,
            "own_room_config",
            ConfigTypeToken().type,
            PublicLiveOwnRoomConfigBean::class,
            ParameterType.AUTO
        ) as PublicLiveOwnRoomConfigBean?)?.also {
            any?.mOwnRoomConfig = it
        }
    }

}
