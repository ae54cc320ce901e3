/*
 * When the base listener's onNoDoubleClick fires, builds the /chat/send_miss_you route and
 * navigates to it with no extras.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.router.config.Router

class CpIntimacyMissYouClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        Router.build("/chat/send_miss_you")
            .navigate()
    }
}
