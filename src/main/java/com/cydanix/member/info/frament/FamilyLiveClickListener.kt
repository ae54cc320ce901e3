/*
 * Opens the family live room for the given member on click. The room settings go in a
 * LiveParamsBean under "live_params".
 */
package com.cydanix.member.info.frament

import app.router.config.Router
import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * configure the clicking for the family chat room
 */
internal class FamilyLiveClickListener constructor(private val member: Member?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.build("/friend/live")
            .apply {
                withParam(
                    "live_params",
                    LiveParamsBean().apply {
                        // Null when the member, family or id is missing, or when the id is not a
                        // valid Int; for example "12a" gives null.
                        room_id = member?.family?.id?.toIntOrNull()
                        n_type = 1
                        // Null whenever the member or family is missing.
                        room_type = member?.family?.room_type
                        enter_type = "member_info"
                    })
            }
            .navigate()
    }
}
