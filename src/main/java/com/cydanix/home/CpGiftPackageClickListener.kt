/*
 * Opens the CP gift package dialog through the router when the view is clicked, tagged as coming
 * from a click.
 */
package com.cydanix.home

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.router.config.Router

class CpGiftPackageClickListener : NoDoubleClickListener() {


    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/zalvonor/cp_gift_package_gift_dialog").addParameter("from", "click").build()
    }
}
