/*
 * Blocks members in young mode with a toast. Otherwise it routes to a CP space screen for the
 * given member and their CP partner, and the debug flag picks the main space route or a dialog
 * route with the same two ids.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.common3.ToastUtils
import router.Router
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener

// CP空间点击
class CpSpaceClickListener (private val debug: Boolean, private val member: Member) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // The comparison with true treats a null is_young as not young.
        if(AuthSession.getStore().user.is_young == true) {
            ToastUtils.showToast("未成年人模式下，该功能禁用")
            return
        }
        // This is null when the member has no CP or the CP has no member, and it is still passed
        // as target_id.
        val targetId = member.cp?.member?.id
        if (debug) {
            Router.buildRoute("/space/cp/main")
                .addParameter("member_id", member.id)
                .addParameter("target_id", targetId)
                .build()
        } else {
            Router.buildRoute("/open/dialog/cp/space")
                .addParameter("target_id", targetId)
                .addParameter("member_id", member.id)
                .build()
        }
    }
}
