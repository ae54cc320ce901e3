/*
 * On a debounced tap, sends the user to the family's live room by routing to "/friend/live" with a
 * filled LiveParamsBean, unless that room is already the current one.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Family
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FamilyRankRoomClickListener(private val family: Family?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        //同一房间不用跳
        if (DranoLorState.getCurrentRoom()?.id == family?.id.toString()) {
            return
        }
        val bean = LiveParamsBean()
        // A non-numeric id gives a null room_id instead of throwing.
        bean.room_id = family?.id?.toIntOrNull()
        bean.n_type = 1
        bean.room_type = family?.room_type
        bean.enter_type = "member_card"
        Router.buildRoute("/friend/live")
            .addParameter("live_params", bean)
            .build()
    }

}
