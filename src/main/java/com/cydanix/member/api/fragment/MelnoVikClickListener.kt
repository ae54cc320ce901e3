/*
 * Routes to the member brasano screen on click. Members in young mode only see a toast.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.common3.ToastUtils
import router.Router
import app.session.AuthSession
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MelnoVikClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A null is_young flag counts as not young, so navigation proceeds.
        if (AuthSession.getStore().user.is_young == true) {
            ToastUtils.showToast("未成年人不允许使用此功能")
            return
        }
        Router.buildRoute("/member/brasano").build()
    }
}
