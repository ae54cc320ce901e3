/*
 * Reports a click on the invite action, then navigates to the close-friend invite route.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.router.config.Router
import app.tracking3.AnalyticsTracker

class InviteClickListener(
    private val fragment: PublicStickersFragment
) : NoDoubleClickListener(500L) {
    override fun onNoDoubleClick(v: View?) {
        // Sent first, so the event is recorded even if navigation throws.
        AnalyticsTracker.reportAppClick("note", "invite")
        Router.buildRoute("/moment/close_friend/invite").go()
    }
}
