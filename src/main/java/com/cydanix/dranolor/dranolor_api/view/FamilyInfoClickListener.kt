/*
 * On click, opens a family info page for the given room. The route is chosen by whether the room's
 * ext marks it as a self-created family, and both routes receive the room id as room_id.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import router.Router
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FamilyInfoClickListener(private val roomInfo: DranoLorRoom?) : NoDoubleClickListener()  {
    override fun onNoDoubleClick(v: View?) {
        // A null room or null ext falls to the else branch, and room_id is then passed as null.
        if (roomInfo?.ext?.isSelfCreateFamily == true) {
            Router.buildRoute("/self/create/family/info")
                .addParameter("room_id", roomInfo?.id)
                .build()
        } else {
            Router.buildRoute("/public/live/family/info")
                .addParameter("room_id", roomInfo?.id)
                .build()
        }
    }
}
