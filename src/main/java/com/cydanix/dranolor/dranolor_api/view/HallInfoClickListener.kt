/*
 * On click, builds the fixed /public/live/hall/info route with no parameters; the clicked view is
 * not used.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import router.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

class HallInfoClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/public/live/hall/info").build()
    }
}
