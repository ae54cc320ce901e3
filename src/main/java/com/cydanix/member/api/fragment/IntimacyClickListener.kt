/*
 * Handles a debounced click by routing to one of two cp screens for this member, unless the
 * signed-in account is flagged young.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.session.AuthSession as MemberSession
import app.router.config.Router
import app.common3.ToastUtils as MessageUtil
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener

class IntimacyClickListener(private val debug: Boolean, private val member: Member) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Only an explicit true blocks the click, showing the toast and returning; a false or null
        // is_young lets navigation go ahead.
        if (MemberSession.getInstance().currentMember().is_young == true) {
            MessageUtil.showToast("未成年模式下，该功能禁用")
            return
        }
        // The debug flag picks the cp main page; otherwise the dialog route opens with the same
        // two params.
        if (debug) {
            Router.build("/space/cp/main").apply {
                withParam("member_id", member.id)
                // target_id is null when the member has no cp or that cp has no member, and it is
                // passed on unchecked.
                withParam("target_id", member.cp?.member?.id)
            }.navigate()
        } else {
            Router.build("/open/dialog/cp/space").apply {
                withParam("target_id", member.cp?.member?.id)
                withParam("member_id", member.id)
            }.navigate()
        }
    }
}
