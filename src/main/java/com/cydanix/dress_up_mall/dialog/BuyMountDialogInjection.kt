/*
 * Injection for BuyMountDialog: asks the VariableGetter for msg_data as a DranoLorRoomMsg, passing
 * the token's full type, and assigns it to the dialog's data.
 */
package com.cydanix.dress_up_mall.dialog

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import app.pay.model.ComponentType
import router.injection.Injection
import parameter.ParameterType
import router.variable.VariableGetter

@Keep
class BuyMountDialogInjection(
) : Injection<BuyMountDialog>() {

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        val t = target as? BuyMountDialog
        // The TypeToken subclass keeps the full DranoLorRoomMsg type for the getter.
        val type = BuyMountDataTypeToken().type
        // The cast throws ClassCastException if the getter returns a non-null value of another
        // type.
        val dataVariable: DranoLorRoomMsg? = injector.getVariable<Any?>(
            this,
            t,
            "msg_data",
            type,
            DranoLorRoomMsg::class,
            ParameterType.AUTO
        ) as DranoLorRoomMsg?
        if (dataVariable != null) {
            // A null value leaves data unchanged, and a target that is not a BuyMountDialog makes
            // t null, so nothing is assigned.
            t?.data = dataVariable
        }
    }
}
