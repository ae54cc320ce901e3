/*
 * Opens the dress-up mall route on a debounced click, unless the signed-in member is in young
 * mode.
 */
package com.cydanix.member.api.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.session.AuthSession as MemberSession
import app.common3.ToastUtils as MessageUtil
import app.router.config.Router

class SyviNexMallClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Only is_young == true blocks, showing a toast and returning; false or null continues to
        // the mall.
        if (MemberSession.getInstance().currentMember().is_young == true) {
            MessageUtil.showToast("青少年不允许使用此功能")
            return
        }
        Router.build("/member/dress_up/mall").navigate()
    }
}
