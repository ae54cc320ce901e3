package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import router.Router
import app.tracking3.AnalyticsTracker
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 500 ms debounce. The click is reported before routing to the invite page.
 */
internal class InviteClickListener : NoDoubleClickListener(500) {
  override fun onNoDoubleClick(v: View?) {
    // 点击邀请
    AnalyticsTracker.reportAppClick("note", "invite")
    Router.buildRoute("/moment/close_friend/invite").navigate()
  }
}
