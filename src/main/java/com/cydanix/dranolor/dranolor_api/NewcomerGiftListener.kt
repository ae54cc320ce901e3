/*
 * After a click that passes the double-click filter, builds the route to the gift package dialog
 * with the parameter from set to click.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.View
import router.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

public class NewcomerGiftListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        Router.buildRoute("/zalvonor/cp_gift_package_gift_dialog")
            .addParameter("from", "click")
            .build()
    }
}
