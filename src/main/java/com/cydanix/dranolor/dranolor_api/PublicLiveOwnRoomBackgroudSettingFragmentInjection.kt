/*
 * Copies the "own_room_config" variable from a VariableGetter into a
 * PublicLiveOwnRoomBackgroudSettingFragment's mOwnRoomConfig, and reports itself as a fragment
 * injection.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
import router.variable.VariableGetter

@Keep
class PublicLiveOwnRoomBackgroudSettingFragmentInjection :
    Injection<PublicLiveOwnRoomBackgroudSettingFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(component: Any, variableGetter: VariableGetter) {
        // Any other component type casts to null, and then nothing is assigned.
        val target = component as? PublicLiveOwnRoomBackgroudSettingFragment

        // The TypeToken gives the full reflective type, which is passed along with the Kotlin
        // class.
        val type = object : TypeToken<PublicLiveOwnRoomConfigBean>() {}.type
        val data: PublicLiveOwnRoomConfigBean? = variableGetter.getVariable<PublicLiveOwnRoomConfigBean>(
            this, target,
            "own_room_config",
            type,
            PublicLiveOwnRoomConfigBean::class,
            ParameterType.AUTO
        )
        // A missing value leaves any config already on the fragment in place.
        if (data != null && target != null) {
            target.mOwnRoomConfig = data
        }
    }
}
