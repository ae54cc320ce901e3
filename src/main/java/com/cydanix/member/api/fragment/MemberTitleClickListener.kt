/*
 * Opens the member title dialog on click and passes the held title's id as select_id.
 */
package com.cydanix.member.api.fragment

import android.view.View
import router.Router
import com.cydanix.core.common.data.member.MemberTitleItem
import com.daltavia.core.common.listeners.NoDoubleClickListener

// MemberTitleClickListener 类继承自 NoDoubleClickListener
class MemberTitleClickListener(private val memberTitle: MemberTitleItem?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // With a null memberTitle, select_id is null and the dialog route is still built.
        Router.buildRoute("/member/dialog/show_member_title_dialog")
            // 添加请求参数 "select_id" 值为 memberTitle 的 ID
            .addParameter("select_id", memberTitle?.id)
            .build()
    }
}
