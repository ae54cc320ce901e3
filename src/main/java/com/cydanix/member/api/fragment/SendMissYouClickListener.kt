/*
 * Opens the send miss you chat route on a debounced click, passing no parameters.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

class SendMissYouClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.build("/chat/send_miss_you").navigate()
    }
}
