/*
 * Routes to the send miss you chat screen on each click that NoDoubleClickListener passes through.
 */
package com.cydanix.member.api.fragment

import android.view.View
import router.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MissYouClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/chat/send_miss_you").build()
    }
}
