/*
 * Opens the intimacy space dialog route on click. It passes the member's id and the id of the
 * member's cp partner.
 */
package com.cydanix.member.info.frament

import app.router.config.Router
import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 打开CP空间弹窗
 */
internal class IntimacySpaceClickListener constructor(private val member: Member) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.build("/open/dialog/cp/space")
            .apply {
                // Null when the member has no cp or the cp has no member.
                withParam("target_id", member.cp?.member?.id)
                withParam("member_id", member.id)
            }
            .navigate()
    }
}
