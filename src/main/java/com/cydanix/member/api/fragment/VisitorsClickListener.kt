/*
 * Singleton click listener that opens the member visitors route, without debounce or parameters.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router

object VisitorsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.build("/member/visitors").navigate()
    }
}
