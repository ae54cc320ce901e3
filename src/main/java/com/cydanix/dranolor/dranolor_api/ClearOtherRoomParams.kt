/*
 * Clears other_room_id on whatever WssParams it is invoked with and touches no other field.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.wss.bean.WssParams

internal object ClearOtherRoomParams : (WssParams) -> Unit {

    override fun invoke(p1: WssParams) {
        clearOtherRoomId(p1)
    }

    private fun clearOtherRoomId(p1: WssParams) {
        p1.other_room_id = null
    }
}
