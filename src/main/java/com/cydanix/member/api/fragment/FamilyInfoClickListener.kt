/*
 * Routes to a family info page for the member's family. The family's ext flag chooses between the
 * self-created route and the public live route.
 */
package com.cydanix.member.api.fragment

import android.view.View
import router.Router
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener

//家族信息点击
class FamilyInfoClickListener (private val member: Member): NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A missing family or ext counts as not self-created.
        val isSelfCreateFamily: Boolean = member.family?.ext?.isSelfCreateFamily == true
        // A non-numeric or absent family id yields null, which is still passed as room_id.
        val familyId: Int? = member.family?.id?.toIntOrNull()

        if (isSelfCreateFamily) {
            Router.buildRoute("/self/create/family/info")
                .addParameter("room_id", familyId)
                .build()
        } else {
            Router.buildRoute("/public/live/family/info")
                .addParameter("room_id", familyId)
                .build()
        }
    }
}
