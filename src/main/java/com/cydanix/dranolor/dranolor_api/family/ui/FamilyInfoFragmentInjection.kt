/*
 * Injection hook used by the router for FamilyInfoFragment. It reads the "room_id" routing
 * variable as a String and assigns it to the fragment's mRoomId.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import app.pay.model.ComponentType
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class FamilyInfoFragmentInjection: Injection<FamilyInfoFragment>() {
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of any other type becomes null, and nothing is assigned.
        val mFamilyInfoFragment: FamilyInfoFragment? = target as? FamilyInfoFragment
        val roomId: String? = injector.getVariable(injection = this, target = mFamilyInfoFragment, key = "room_id",
                parameterType = StringTypeToken().type, parameterClass = String::class, serialization = ParameterType.AUTO
        )
        // A missing room_id leaves mRoomId as it was.
        if (roomId != null && mFamilyInfoFragment != null) {
            mFamilyInfoFragment.mRoomId = roomId
        }
    }
}
