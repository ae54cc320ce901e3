/*
 * Handles debounced clicks by routing to the CP space dialog for one member.
 */
package com.cydanix.member.info.frament

import android.view.View
import router.Router
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * CP 空间点击事件监听器
 */
internal class CpSpaceClickListener(private val member: Member) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        // target_id is the member's CP partner id, and it is null when either cp or its member is
        // null.
        Router.buildRoute("/open/dialog/cp/space")
            .addParameter("target_id", member.cp?.member?.id)
            .addParameter("member_id", member.id)
            .build()
    }
}
