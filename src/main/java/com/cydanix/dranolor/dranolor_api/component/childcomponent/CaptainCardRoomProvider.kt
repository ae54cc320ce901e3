/*
 * Supplies DranoLorState.pendingRoom on each invocation, reading it at call time rather than
 * capturing it once.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import app.dranolor.state.DranoLorState
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

object CaptainCardRoomProvider : Function0<DranoLorRoom?> {
    override fun invoke(): DranoLorRoom? = DranoLorState.pendingRoom
}
