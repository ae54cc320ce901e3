package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import app.dranolor.state.DranoLorState
import app.room.api.Services
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * 结束请求点击监听器
 */
class EndRequestClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // The room id is null when no room is current, and it is passed on as is.
        Services.getInstance().getInviteState(DranoLorState.getCurrentRoom()?.id, EndRequestSuccessCallback)
    }
}
