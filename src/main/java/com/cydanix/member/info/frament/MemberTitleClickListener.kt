/*
 * Handles debounced clicks on a member title by routing to the member-title dialog.
 */
package com.cydanix.member.info.frament

import android.view.View
import router.Router
import com.cydanix.core.common.data.member.MemberTitleItem
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * 成员头衔点击事件监听器
 */
internal class MemberTitleClickListener(private val memberTitle: MemberTitleItem?) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        // select_id is null when memberTitle is null, and the route is still built.
        Router.buildRoute("/member/dialog/show_member_title_dialog")
            .addParameter("select_id", memberTitle?.id)
            .build()
    }
}
